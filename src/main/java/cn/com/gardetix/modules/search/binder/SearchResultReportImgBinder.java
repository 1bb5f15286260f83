/*
 * Renders chart images found by search as rows. create inflates the chart row, and bind fills the
 * title, image, date range, source and update time for one ReportImageModel. Two clicks are wired:
 * the report strip opens the report detail page in MainReactActivity, and the image reports its
 * adapter position to an optional listener set through setOnImageClickListener. The listener is
 * held in a field that is read at click time, so setting it after rows are bound still takes
 * effect.
 */
package cn.com.gardetix.modules.search.binder;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.GlideApp;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchResultReportImgBinder extends ItemBinder<ReportImageModel, SearchResultReportImgBinder.ViewHolder> {

    /**
     * This may stay null, in which case an image tap does nothing.
     */
    private OnImageClickListener onImageClickListener;

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_result_report_img, parent, false));
    }

    @Override
    public void bind(final ViewHolder holder, ReportImageModel item) {
        holder.chartTitle.setText(Html.fromHtml(item.getImageTitle()));
        // Glide ties the load to the view, so an older request on a recycled holder is replaced by
        // this item's image.
        GlideApp.with(holder.itemView.getContext())
                .load(item.getImageUrl())
                .into(holder.chartImage);
        holder.reportTitle.setText(item.getReportTitle());
        holder.reportLayout.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), MainReactActivity.class);
            intent.putExtra("page", "ReportDetail");
            intent.putExtra("id", item.getReportId());
            v.getContext().startActivity(intent);
        });
        holder.chartImage.setOnClickListener(v -> {
            if(onImageClickListener != null) {
                // The position is read when the image is tapped, not when it is bound, so it
                // follows later moves; it is RecyclerView.NO_POSITION (-1) if the holder is no
                // longer in the adapter.
                onImageClickListener.onImageClick(holder.getAdapterPosition());
            }
        });

        String dateRange = item.getImageDateRange();
        holder.chartDateRange.setVisibility(dateRange == null ? View.GONE : View.VISIBLE);
        holder.chartDateRange.setText(dateRange);

        String source = item.getImageSource();
        holder.chartSource.setVisibility(TextUtils.isEmpty(source) ? View.GONE : View.VISIBLE);
        holder.chartSource.setText("数据来源：" + source);
        // The update time is always shown, with a fixed prefix before getUpdatedAt().
        holder.dateView.setText("更新时间：" + item.getUpdatedAt());
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof ReportImageModel;
    }

    static class ViewHolder extends ItemViewHolder<ReportImageModel> {

        @BindView(R.id.chart_title)
        TextView chartTitle;
        @BindView(R.id.chart_image)
        ImageView chartImage;
        @BindView(R.id.report_file_title)
        TextView reportTitle;
        @BindView(R.id.report_file_layout)
        LinearLayout reportLayout;
        @BindView(R.id.chart_date_range)
        TextView chartDateRange;
        @BindView(R.id.chart_source)
        TextView chartSource;
        @BindView(R.id.date)
        TextView dateView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for image taps; it receives the adapter position of the tapped row.
     */
    public interface OnImageClickListener {
        void onImageClick(final int position);
    }
}
