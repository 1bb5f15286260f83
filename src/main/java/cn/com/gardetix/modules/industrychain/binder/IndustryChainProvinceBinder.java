/*
 * Renders the related-region card of an industry chain: a horizontal bar chart of headcount
 * distribution with seven tabs for listing and financing categories. create builds one ViewHolder,
 * caches it and wires the tab and tip listeners once. bind stores the ProvinceViewModel on that
 * holder and draws the tab at mPosition. setChartData copies the selected tab's count and chart
 * list into the shared fields count and data, then rebuilds the caption numberContent with
 * getTitle. A tab with no data is requested through the presenter, and setTextCount later supplies
 * the totals that the caption needs.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.data.model.industrychain.ProvinceViewModel;
import cn.com.gardetix.modules.industrychain.IndustryPersonalChartActivity;
import cn.com.gardetix.modules.industrychain.presenter.IndustryAnalysisPresenter;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

//行业链-关联地域
public class IndustryChainProvinceBinder extends ItemBinder<ProvinceViewModel, IndustryChainProvinceBinder.ViewHolder> {
    /**
     * Chart list of the currently selected tab, overwritten by every setChartData call; null means
     * that tab has not been loaded.
     */
    private List<ChartViewModel> data;
    IndustryAnalysisPresenter presenter;
    String chainCode;
    ViewHolder holder;
    /**
     * Index of the selected tab, 0 to 6. It is read by the tab listener, the retry click, the
     * enlarge click and getTitle.
     */
    int mPosition = 0;

    public IndustryChainProvinceBinder(IndustryAnalysisPresenter presenter, String chainCode) {
        this.presenter = presenter;
        this.chainCode = chainCode;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {

        // Only the first call inflates the layout, so later calls return the same holder and
        // listeners are attached once; setTextCount relies on this cached field.
        if (holder == null) {
            holder = new ViewHolder(inflater.inflate(R.layout.item_chain_province_chart, parent, false));


            // The order of titleSrt matches cases 0 to 6 in setChartData and getTitle.
            holder.tab.setTabTexts(titleSrt);
            holder.title.setText("从业人数分布");
            holder.tips.setOnClickListener(v -> {
                TipDialog dialog = new TipDialog(v.getContext());
                dialog.setTitle("从业人数分布");
                dialog.setContent(" 基于公司社保人数统计，部分公司没有社保人数。");
                dialog.show();
            });

            holder.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // For example, picking 港股上市 gives position 2, which selects getData2,
                    // getCount2 and getIpoHKStockCount.
                    mPosition = tab.getPosition();
                    // Passing true lets a tab with no data show the loading view and request it.
                    // The method then returns early, leaving the caption and chart as they were.
                    setChartData(holder, true);
                    if (data == null) {
                        return;
                    }
                    holder.empty.setVisibility(View.GONE);
                    holder.count.setText(Html.fromHtml(numberContent));
                    ChartUtils.setCooperativeChart(holder.chart, data, 4);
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

    /**
     * HTML caption for the selected tab; it is an empty string while countData is null.
     */
    String numberContent;
    /**
     * Per-category company totals, set only by setTextCount.
     */
    private ChainCompanyCount countData;

    @Override
    public void bind(ViewHolder holder, ProvinceViewModel holderData) {

        // The retry click re-requests the current tab's data; the listener is replaced on every
        // bind.
        holder.relLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.loading.setVisibility(View.VISIBLE);
                presenter.getProvinceData(chainCode, mPosition);
            }
        });
        // Each bind hides the loading view that the tab listener or the retry click showed.
        holder.loading.setVisibility(View.GONE);
        holder.holderData = holderData;
        // false means bind never requests data; an unloaded tab just shows the empty view.
        setChartData(holder, false);
        if (data == null) {
            holder.empty.setVisibility(View.VISIBLE);
            return;
        }
        holder.empty.setVisibility(View.GONE);
        holder.count.setText(Html.fromHtml(numberContent));
        ChartUtils.setCooperativeChart(holder.chart, data, 4);
        // This listener is attached only on the path where the tab has data. It opens the full
        // chart with the same tab, totals and caption.
        holder.enlarge.setOnClickListener(v -> {
            if (holder.holderData != null)
                IndustryPersonalChartActivity.start(v.getContext(),chainCode, holder.holderData, mPosition, countData, numberContent);
        });
    }

    // Picks the count and chart data of the selected tab; when isNull is set and the tab has no data yet, requests it
    private void setChartData(ViewHolder holder, boolean isNull) {
        // With no model bound yet, nothing changes and numberContent is not rebuilt.
        if (holder.holderData == null) {
            return;
        }
        // A position outside 0 to 6 matches no case, so count and data keep the previous tab's
        // values.
        switch (mPosition) {
            case 0:
                if (isNull && holder.holderData.getData0() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceData(chainCode, mPosition);
                }
                count = holder.holderData.getCount0();
                data = holder.holderData.getData0();
                break;
            case 1:
                if (isNull && holder.holderData.getData1() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceData(chainCode, mPosition);
                }
                count = holder.holderData.getCount1();
                data = holder.holderData.getData1();
                break;
            case 2:
                if (isNull && holder.holderData.getData2() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceData(chainCode, mPosition);
                }
                count = holder.holderData.getCount2();
                data = holder.holderData.getData2();
                break;
            case 3:
                if (isNull && holder.holderData.getData3() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceData(chainCode, mPosition);
                }
                count = holder.holderData.getCount3();
                data = holder.holderData.getData3();
                break;
            case 4:
                if (isNull && holder.holderData.getData4() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceData(chainCode, mPosition);
                }
                count = holder.holderData.getCount4();
                data = holder.holderData.getData4();
                break;
            case 5:
                if (isNull && holder.holderData.getData5() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceData(chainCode, mPosition);
                }
                count = holder.holderData.getCount5();
                data = holder.holderData.getData5();
                break;
            case 6:
                if (isNull && holder.holderData.getData6() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceData(chainCode, mPosition);
                }
                count = holder.holderData.getCount6();
                data = holder.holderData.getData6();
                break;

        }
        // This runs after count is updated, because getTitle embeds count in the caption.
        numberContent = getTitle(mPosition);
    }

    @Override
    public boolean canBindData(Object item) {
        // Only ProvinceViewModel items are routed to this binder.
        return item instanceof ProvinceViewModel;
    }

    String[] titleSrt = {"全部", "A股上市", "港股上市", "美股上市", "新三板", "已融资(未上市)", "未融资(未上市)"};
    /**
     * Number of companies plotted for the selected tab, shown as the second figure in the caption.
     */
    int count = 0;

    /**
     * Fields are filled by the generated binding inside ButterKnife.bind; holderData is the model
     * from the last bind.
     */
    static class ViewHolder extends ItemViewHolder<ProvinceViewModel> {
        ProvinceViewModel holderData;
        @BindView(R.id.rel_loading)
        ImageView relLoading;
        @BindView(R.id.tab)
        SegmentedTabLayout tab;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.tips)
        View tips;
        @BindView(R.id.chart)
        HorizontalBarChart chart;
        @BindView(R.id.enlarge)
        ImageView enlarge;
        @BindView(R.id.loading)
        View loading;
        @BindView(R.id.empty)
        View empty;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Refreshes the caption on the cached holder only. numberContent stays unchanged until the
     * next setChartData, so the enlarge view gets the older caption until then.
     */
    public void setTextCount(ChainCompanyCount data) {
        this.countData = data;
        if (holder != null && holder.count != null)
            holder.count.setText(Html.fromHtml(getTitle(mPosition)));
    }

    /**
     * For example, tab 1 with an A-share total of 120 and a count of 85 yields
     * "…共有<font>120</font>家，参与制图企业共<font>85</font>家", and Html.fromHtml shows both numbers in
     * black. Any other index returns an empty string.
     */
    private String getTitle(int i) {
        if (countData == null) {
            return "";
        }
        switch (i) {
            case 0:
                return "当前查询项企业共有<font  color=#000000>" + countData.getTotalCount() + "</font>家，参与制图企业共<font  color=#000000>" + count + "</font>家";
            case 1:
                return "当前查询项企业共有<font  color=#000000>" + countData.getIpoAStockCount() + "</font>家，参与制图企业共<font  color=#000000>" + count + "</font>家";
            case 2:
                return "当前查询项企业共有<font  color=#000000>" + countData.getIpoHKStockCount() + "</font>家，参与制图企业共<font  color=#000000>" + count + "</font>家";
            case 3:
                return "当前查询项企业共有<font  color=#000000>" + countData.getIpoAUsStockCount() + "</font>家，参与制图企业共<font  color=#000000>" + count + "</font>家";
            case 4:
                return "当前查询项企业共有<font  color=#000000>" + countData.getIpoNewThirdBoardCount() + "</font>家，参与制图企业共<font  color=#000000>" + count + "</font>家";
            case 5:
                return "当前查询项企业共有<font  color=#000000>" + countData.getFinancedCount() + "</font>家，参与制图企业共<font  color=#000000>" + count + "</font>家";
            case 6:
                return "当前查询项企业共有<font  color=#000000>" + countData.getUnFinancedCount() + "</font>家，参与制图企业共<font  color=#000000>" + count + "</font>家";
        }
        return "";
    }
}
