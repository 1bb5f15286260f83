/*
 * Renders one market-trend card in a multi-view adapter list: a combined chart of one of three
 * event series, picked by a segmented tab, with a loading view, an empty view, an info dialog and
 * an enlarge button. create builds one ViewHolder, caches it in a field and attaches the listeners
 * once; bind stores the AnalysisTrendViewModel on that holder and draws the series for the current
 * tab. The binder fields mPosition and data are shared by the tab listener, the reload click,
 * setChartData and the enlarge action. When a tab selection finds its series missing, setChartData
 * shows the loading view and asks the presenter to fetch that series for chainCode.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.industrychain.AnalysisTrendViewModel;
import cn.com.gardetix.modules.industrychain.IndustryTrendChartActivity;
import cn.com.gardetix.modules.industrychain.presenter.IndustryAnalysisPresenter;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class IndustryChainTrendBinder extends ItemBinder<AnalysisTrendViewModel, IndustryChainTrendBinder.ViewHolder> {

    /**
     * The presenter and chainCode together serve every fetch this card starts, whether from a tab
     * switch or from the reload button.
     */
    IndustryAnalysisPresenter presenter;
    String chainCode;
    /**
     * Selected tab index: 0 is financing, 1 is merger and 2 is IPO, in the order of the tab texts
     * set in ViewHolder.
     */
    int mPosition = 0;

    public IndustryChainTrendBinder(IndustryAnalysisPresenter presenter, String chainCode) {
        this.presenter = presenter;
        this.chainCode = chainCode;
    }

    /**
     * The cached holder; every create call after the first returns this same instance, so the
     * listeners below are attached only once.
     */
    ViewHolder holder;

    /**
     * The series last returned by setChartData; it is also the fallback result when mPosition is
     * outside 0..2.
     */
    private List<ChartViewModel> data;

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // Later calls skip inflation and reuse the holder, including its tab listener, which
        // captures this holder.
        if (holder == null) {
            View view = inflater.inflate(R.layout.item_industry_chain_chart, parent, false);
            holder = new ViewHolder(view);
            // bind later overwrites this text with the market-trend title.
            holder.title.setText("统计口径");
            // The info button opens a dialog that explains how financing, merger and IPO events
            // are counted.
            holder.tips.setOnClickListener((v) -> {
                TipDialog dialog = new TipDialog(v.getContext());
                dialog.setTitle("统计口径");
                dialog.setContent(" 融资事件：以标的企业为统计口径，相同标的企业在同一  轮次获得多个投资方注资，计为同一融资事件\n" +
                        "\n" +
                        "并购事件：以标的企业为统计口径，相同标的企业在同一交易中涉及多个投资方参与，计为同一并购事件\n\n" +
                        "新股发行：以发行企业为统计口径，包括中国企业在A股、港股以及境外市场的IPO以及上市后再融资（公开增发、非公开增发、配股），其中不包括上市公司发行股份购买资产过程中支付交易对价的部分（相关信息在对应并购事件中体现）");
                dialog.show();
            });

            holder.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The index is stored first, because setChartData and the reload and enlarge
                    // actions all read mPosition.
                    mPosition = tab.getPosition();
                    data = setChartData(holder, true);
                    // A null series means either no model yet or a fetch was just started; the
                    // chart and empty view are left as they are.
                    if (data == null) return;
                    holder.empty.setVisibility(View.GONE);
                    ChartUtils.setColumnarChart(holder.chart, data, 0, 5, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        return holder;
    }

    @Override
    public void bind(IndustryChainTrendBinder.ViewHolder holder, AnalysisTrendViewModel data) {
        // Reload shows the loading view and re-requests the series for the current tab, even if it
        // is already loaded.
        holder.relLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.loading.setVisibility(View.VISIBLE);
                switch (mPosition) {
                    case 0:
                        presenter.getFinancingData(chainCode);
                        break;
                    case 1:
                        presenter.getMergeData(chainCode);
                        break;
                    case 2:
                        presenter.getIpoData(chainCode);
                        break;
                }
            }
        });
        // bind runs with fresh model data, so any loading indicator from an earlier fetch is
        // hidden here.
        holder.loading.setVisibility(View.GONE);
        holder.title.setText("市场趋势");
        // The model is stored on the holder because setChartData and the enlarge action read it
        // from there.
        holder.trendData = data;
        // isTab is false, so bind never starts a fetch; a missing series just shows the empty
        // view.
        this.data = setChartData(holder, false);
        if (this.data == null) {
            holder.empty.setVisibility(View.VISIBLE);
            // Returning here skips attaching the enlarge listener for this bind.
            return;
        }
        holder.empty.setVisibility(View.GONE);
        ChartUtils.setColumnarChart(holder.chart, this.data, 0, 5, true);
        // Opens the full chart screen with the chain code, the whole model and the current tab
        // index.
        holder.enlarge.setOnClickListener((v) -> {

            if (holder.trendData != null) {
                IndustryTrendChartActivity.start(v.getContext(), chainCode, holder.trendData, mPosition);
            }

        });
    }

    /**
     * Returns the series for mPosition and sets the matching titleStr. When isTab is true and that
     * series is null, it also shows loading and requests it. For example, with mPosition 1,
     * getData02 null and isTab true, getMergeData(chainCode) is called and null is returned, so
     * the caller stops. A null model returns null at once.
     */
    private List<ChartViewModel> setChartData(ViewHolder holder, boolean isTab) {
        if (holder.trendData == null) return null;
        switch (mPosition) {
            case 0:
                if (isTab && holder.trendData.getData01() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getFinancingData(chainCode);
                }
                holder.titleStr = "市场趋势-融资事件";
                return holder.trendData.getData01();
            case 1:
                if (isTab && holder.trendData.getData02() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getMergeData(chainCode);
                }
                holder.titleStr = "市场趋势-并购事件";
                return holder.trendData.getData02();
            case 2:
                if (isTab && holder.trendData.getData03() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getIpoData(chainCode);
                }
                holder.titleStr = "市场趋势-新股发行";
                return holder.trendData.getData03();
        }
        // Reached only when mPosition is outside 0..2; the previous series is returned unchanged.
        return data;
    }

    @Override
    public boolean canBindData(Object item) {
        // The adapter hands this binder only AnalysisTrendViewModel items.
        return item instanceof AnalysisTrendViewModel;
    }

    static class ViewHolder extends ItemViewHolder<AnalysisTrendViewModel> {

        @BindView(R.id.empty)
        View empty;
        @BindView(R.id.rel_loading)
        ImageView relLoading;
        @BindView(R.id.loading)
        View loading;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tab)
        SegmentedTabLayout tab;
        @BindView(R.id.tips)
        View tips;
        @BindView(R.id.enlarge)
        ImageView enlarge;
        @BindView(R.id.chart)
        CombinedChart chart;
        /**
         * Set by bind; this is the model that setChartData and the enlarge action read.
         */
        AnalysisTrendViewModel trendData;
        /**
         * setChartData sets this to the trend title plus the selected event type.
         */
        String titleStr = "";

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The order of these texts fixes what each mPosition value means in the binder.
            tab.setTabTexts(new String[]{"融资事件", "并购事件", "新股发行"});
        }

    }
}
