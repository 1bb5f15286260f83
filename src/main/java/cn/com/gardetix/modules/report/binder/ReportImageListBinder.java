/*
 * Binds a ReportImageModel to a chart row: the title, an image loaded with Glide, the report
 * title, the date range, the data source and the update time. Tapping the report area opens the
 * report detail page in MainReactActivity. Tapping the image is reported by adapter position to an
 * optional listener. Optional fields hide their views when there is no value.
 */
package cn.com.gardetix.modules.report.binder;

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
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class ReportImageListBinder extends ItemBinder<ReportImageModel, ReportImageListBinder.ViewHolder> {

    /**
     * When true, titles are rendered as HTML markup; when false, the tags are stripped and plain
     * text is shown.
     */
    private boolean highlight;

    public ReportImageListBinder(boolean highlight) {
        this.highlight = highlight;
    }

    public ReportImageListBinder() {
        this(true);
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_chart_list, parent, false));
    }

    @Override
    public void bind(final ViewHolder holder, final ReportImageModel item) {
        String title = item.getImageTitle();
        if (highlight) {
            holder.chartTitle.setText(Html.fromHtml(title));
        } else {
            holder.chartTitle.setText(ViewUtils.removeHtmlTags(title));
        }
        // Glide loads the image asynchronously into this holder's ImageView, using the row's
        // context.
        GlideApp.with(holder.itemView.getContext())
                .load(item.getImageUrl())
                .into(holder.chartImage);
        holder.reportTitle.setText(item.getReportTitle());
        // Listeners are reattached on every bind, so a recycled row acts on the item it shows now;
        // item is final so the anonymous class can capture it.
        holder.reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the page name and the report id as extras.
                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                intent.putExtra("page", "ReportDetail");
                intent.putExtra("id", item.getReportId());
                v.getContext().startActivity(intent);
            }
        });
        holder.chartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // stays correct after rows move; during layout changes it can be
                    // RecyclerView.NO_POSITION.
                    onImageClickListener.onImageClick(holder.getAdapterPosition());
                }
            }
        });
        String date = item.getImageDateRange();
        // Only null hides the date range; an empty string leaves the view visible but blank.
        holder.chartDateRange.setVisibility(date == null ? View.GONE : View.VISIBLE);
        holder.chartDateRange.setText(date);

        String source = item.getImageSource();
        // The source hides on null or empty. The text is set either way, so a null source would
        // read as the prefix followed by "null", but the view is hidden.
        holder.chartSource.setVisibility(TextUtils.isEmpty(source) ? View.GONE : View.VISIBLE);
        holder.chartSource.setText("数据来源：" + source);

        // The update time is always shown; if getUpdatedAt returns null, the text reads as the
        // prefix followed by "null".
        holder.dateView.setText("更新时间：" + item.getUpdatedAt());
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof ReportImageModel;
    }

    /**
     * Fields are package-private so that the binding class in this package can assign them.
     */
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

        public ViewHolder(View rootView) {
            super(rootView);
            // Fills the annotated fields from rootView, so the inflated layout must contain every
            // bound id.
            ButterKnife.bind(this, rootView);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    /**
     * Set by ReportImageListAdapter; while it is null, image taps are ignored.
     */
    private OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
