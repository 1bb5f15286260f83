/*
 * Draws a favorite that carries a report chart. bind maps the favorite's report-image data to a
 * ReportImageModel, then shows the chart title, image, source, date range, update time and owning
 * report title. Tapping the report title area opens ReportDetail in MainReactActivity. Tapping the
 * image opens ReportImageViewerActivity at this row's adapter position. canBindData accepts only
 * favorites whose getViewReportImg is non-null, and each holder gets the long-click listener
 * passed in from the adapter.
 */
package cn.com.gardetix.modules.personal.binder;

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
import cn.com.gardetix.data.mapper.ReportImageMapper;
import cn.com.gardetix.data.model.personal.Favorite;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.report.ReportImageViewerActivity;
import cn.com.gardetix.modules.widgets.GlideApp;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class FavoriteReportImgBinder extends ItemBinder<Favorite, FavoriteReportImgBinder.ViewHolder> {

    private ItemViewHolder.OnItemLongClickListener<Favorite> longClickListener;

    public FavoriteReportImgBinder(ItemViewHolder.OnItemLongClickListener<Favorite> longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_chart_list, parent, false), longClickListener);
    }

    @Override
    public void bind(ViewHolder holder, Favorite item) {

        // A new mapper is built on every bind; it holds no state between rows.
        ReportImageMapper mapper = new ReportImageMapper();

        // canBindData guarantees getViewReportImg is non-null by the time bind is called with this
        // item. The model is final so both click listeners below can capture it.
        final ReportImageModel model = mapper.map(item.getViewReportImg());

        // The image title is read as HTML, so markup in it is rendered as styled text rather than
        // shown literally.
        holder.chartTitle.setText(Html.fromHtml(model.getImageTitle()));
        // Glide is scoped to the row's context, and into replaces any earlier request on this
        // recycled ImageView.
        GlideApp.with(holder.itemView.getContext())
                .load(model.getImageUrl())
                .into(holder.chartImage);

        holder.reportTitle.setText(model.getReportTitle());
        // Opens the chart's parent report, using the report id from the mapped model rather than
        // the favorite's own id.
        holder.reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                intent.putExtra("page", "ReportDetail");
                intent.putExtra("id", model.getReportId());
                view.getContext().startActivity(intent);
            }
        });

        holder.chartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read at click time, not captured at bind, so it stays
                // correct after rows above are removed. The 3 and the empty string are passed on
                // unchanged.
                ReportImageViewerActivity.start(view.getContext(),3, holder.getAdapterPosition(),"");
            }
        });

        String source = model.getImageSource();
        // The source row is hidden when the source is null or empty. The text is still set with
        // the "数据来源：" (data source) prefix, but it is not visible then.
        holder.chartSource.setVisibility(TextUtils.isEmpty(source) ? View.GONE : View.VISIBLE);
        holder.chartSource.setText("数据来源："+source);

        String dateRang = model.getImageDateRange();
        // Unlike the source check, only null hides the date range; an empty string leaves a
        // visible but blank view.
        holder.chartDateRange.setVisibility(dateRang==null?View.GONE : View.VISIBLE);
        holder.chartDateRange.setText(dateRang);

        // The update time is shown exactly as the model returns it, after the "更新时间：" (update
        // time) prefix, with no date formatting.
        holder.dateView.setText("更新时间："+model.getUpdatedAt());
    }

    @Override
    public boolean canBindData(Object item) {
        // Both conditions must hold, so a Favorite without report-image data is left for another
        // binder to draw.
        return item instanceof Favorite && ((Favorite) item).getViewReportImg()!=null;
    }

    static class ViewHolder extends ItemViewHolder<Favorite> {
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


        public ViewHolder(View itemView, ItemViewHolder.OnItemLongClickListener<Favorite> longClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once per holder, so long presses on any chart row go to the listener given
            // to FavoriteReportImgAdapter.
            setItemLongClickListener(longClickListener);
        }
    }
}
