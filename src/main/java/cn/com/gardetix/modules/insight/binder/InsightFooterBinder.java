/*
 * Supplies a static footer row for the insight report list. create inflates the footer layout,
 * bind leaves it untouched, and canBindData routes InsightReportFooterViewModel items here.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.InsightReportFooterViewModel;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class InsightFooterBinder extends ItemBinder<InsightReportFooterViewModel, InsightFooterBinder.ViewHolder> {


    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_footer, parent, false));
    }

    /**
     * The row has no per-item content, so recycling needs no reset.
     */
    @Override
    public void bind(ViewHolder holder, InsightReportFooterViewModel item) {

    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof InsightReportFooterViewModel;
    }

    static class ViewHolder extends ItemViewHolder<InsightReportFooterViewModel> {

        /**
         * No ButterKnife.bind call is needed because the holder declares no bound views.
         */
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
