/*
 * Binds a ReportItemViewModel to a report list row showing the title, industry, type, tag, date,
 * source, authors and page count. Tapping a row opens the report detail page in MainReactActivity
 * with the report id. The tap handler is installed once per holder and is given the currently
 * bound item, so it needs no rebinding.
 */
package cn.com.gardetix.modules.report.binder;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.report.ReportItemViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class ReportItemBinder extends ItemBinder<ReportItemViewModel, ReportItemBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_report, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, ReportItemViewModel model) {
        // The title is always parsed as HTML, unlike the image binder, which can strip tags.
        holder.title.setText(Html.fromHtml(model.getTitle()));
        String industry = model.getIndustry();
        holder.industry.setText(industry);
        // The text is set first and the view is then hidden when the value is null or empty; type,
        // tag, source and authors follow the same pattern.
        holder.industry.setVisibility(TextUtils.isEmpty(industry) ? View.GONE : View.VISIBLE);
        String type = model.getType();
        holder.type.setText(type);
        holder.type.setVisibility(TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE);
        String reportTag = model.getReportTag();
        holder.specialTag.setText(reportTag);
        holder.specialTag.setVisibility(TextUtils.isEmpty(reportTag) ? View.GONE : View.VISIBLE);
        // The date has no visibility check and is shown even when empty.
        holder.date.setText(model.getDate());

        String source = model.getSource();
        holder.source.setText(source);
        holder.source.setVisibility(TextUtils.isEmpty(source) ? View.GONE : View.VISIBLE);

        String authors = model.getAuthors();
        holder.authors.setText(authors);
        holder.authors.setVisibility(TextUtils.isEmpty(authors) ? View.GONE : View.VISIBLE);

        int pages = model.getPages();
        // For example, 12 pages shows "12页", while 0 hides the view even though its text is still
        // set to "0页".
        holder.page.setText(pages + "页");
        holder.page.setVisibility(pages == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean canBindData(Object item) {
        // Lets the adapter route only ReportItemViewModel items to this binder.
        return item instanceof ReportItemViewModel;
    }

    static class ViewHolder extends ItemViewHolder<ReportItemViewModel> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.industry)
        TextView industry;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.source)
        TextView source;
        @BindView(R.id.special_tag)
        TextView specialTag;
        @BindView(R.id.authors)
        TextView authors;
        @BindView(R.id.page)
        TextView page;

        /**
         * The layout must contain every id bound below, or binding throws.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // Set once when the holder is created; the listener receives the item bound at tap
            // time, so recycled holders open the correct report.
            setItemClickListener(new OnItemClickListener<ReportItemViewModel>() {
                @Override
                public void onItemClick(View view, ReportItemViewModel item) {
                    Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                    intent.putExtra("page", "ReportDetail");
                    // The detail screen is selected by the "page" extra and the report by the "id"
                    // extra.
                    intent.putExtra("id", item.getReportId());
                    view.getContext().startActivity(intent);
                }
            });
        }
    }
}
