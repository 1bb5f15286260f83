/*
 * Renders one company-distribution card: a bar chart of companies per region for one of seven
 * listing or financing categories, picked by a segmented tab, plus a count line, loading and empty
 * states, an info dialog and an enlarge button. create caches a single holder and attaches its
 * listeners once. The binder fields mPosition, data and countData are shared by the tab listener,
 * bind, setTextCount and the enlarge action. Category series come from the presenter by category
 * index, either when a selected tab finds its series missing or when reload is pressed.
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
import cn.com.gardetix.data.model.industrychain.ProvinceCompanyViewModel;
import cn.com.gardetix.modules.industrychain.IndustryCompanyChartActivity;
import cn.com.gardetix.modules.industrychain.presenter.IndustryAnalysisPresenter;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class IndustryProvinceCompanyBinder extends ItemBinder<ProvinceCompanyViewModel, IndustryProvinceCompanyBinder.ViewHolder> {

    IndustryAnalysisPresenter presenter;
    String chainCode;

    public IndustryProvinceCompanyBinder(IndustryAnalysisPresenter presenter, String chainCode) {
        this.presenter = presenter;
        this.chainCode = chainCode;
    }

    /**
     * Tab labels; index i is both mPosition and the category number passed to
     * getProvinceCompanyData. The seven entries match getTitle's cases 0 to 6.
     */
    String[] titleSrt = {"全部", "A股上市", "港股上市", "美股上市", "新三板", "已融资(未上市)", "未融资(未上市)"};
    int mPosition = 0;
    ViewHolder holder;
    /**
     * Written by setChartData, not returned; bind and the tab listener read it right after the
     * call.
     */
    private List<ChartViewModel> data;
    /**
     * Category counts; they stay null until setTextCount runs, and getTitle returns "" while they
     * are null.
     */
    ChainCompanyCount countData;

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // Only the first call inflates and attaches listeners; later calls return the cached
        // holder.
        if (holder == null) {
            View view = inflater.inflate(R.layout.item_chain_company_chart, parent, false);
            holder = new ViewHolder(view);
            holder.tab.setTabTexts(titleSrt);
            holder.title.setText("企业分布");
            holder.tips.setOnClickListener((v) -> {
                TipDialog dialog = new TipDialog(v.getContext());
                dialog.setTitle("企业分布");
                dialog.setContent("部分企业因注册地不在中国或未收录所在地信息等未参与本次制图。");
                dialog.show();
            });

            holder.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The count line is updated before the series, so it changes even when the
                    // series still has to be fetched.
                    mPosition = tab.getPosition();
                    holder.count.setText(Html.fromHtml(getTitle(mPosition)));
                    setChartData(holder, true);
                    // If the new category's series is null, data is now null and the previous
                    // chart stays in place.
                    if (data == null) return;
                    holder.empty.setVisibility(View.GONE);
                    ChartUtils.setCompanyChart(holder.chart, data, 5, 5);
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
     * The counts may arrive before or after create; they are always stored, and the count line is
     * refreshed only if a holder already exists.
     */
    public void setTextCount(ChainCompanyCount count) {
        this.countData = count;
        if (holder != null && holder.count != null) {
            holder.count.setText(Html.fromHtml(getTitle(mPosition)));
        }
    }

    /**
     * Builds an HTML line of the category label followed by its count in a black font tag,
     * rendered with Html.fromHtml. For example, position 1 with an A-share count of 12 gives "A股上市
     * <font  color=#000000>12</font>". Positions outside 0 to 6 give "".
     */
    private String getTitle(int postion) {
        if (countData == null) return "";
        switch (postion) {
            case 0:
                return "全部 <font  color=#000000>" + countData.getTotalCount() + "</font>";
            case 1:
                return "A股上市 <font  color=#000000>" + countData.getIpoAStockCount() + "</font>";
            case 2:
                return "港股上市 <font  color=#000000>" + countData.getIpoHKStockCount() + "</font>";
            case 3:
                return "美股上市 <font  color=#000000>" + countData.getIpoAUsStockCount() + "</font>";
            case 4:
                return "新三板 <font  color=#000000>" + countData.getIpoNewThirdBoardCount() + "</font>";
            case 5:
                return "已融资(未上市) <font  color=#000000>" + countData.getFinancedCount() + "</font>";
            case 6:
                return "未融资(未上市) <font  color=#000000>" + countData.getUnFinancedCount() + "</font>";
        }
        return "";
    }

    @Override
    public void bind(IndustryProvinceCompanyBinder.ViewHolder holder, ProvinceCompanyViewModel holderData) {
        // Reload re-requests the series for the current category, even if it is already loaded.
        holder.relLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.loading.setVisibility(View.VISIBLE);
                presenter.getProvinceCompanyData(chainCode, mPosition);
            }
        });
        // bind runs with fresh model data, so any loading indicator is hidden.
        holder.loading.setVisibility(View.GONE);
        holder.holderData = holderData;
        // isTab is false, so bind never starts a fetch; it only reads whatever series the model
        // holds.
        setChartData(holder, false);
        if (data == null) {
            holder.empty.setVisibility(View.VISIBLE);
            return;
        }
        holder.empty.setVisibility(View.GONE);
        // The count line is refreshed only when a series exists; the empty path returns before
        // this.
        holder.count.setText(Html.fromHtml(getTitle(mPosition)));
        ChartUtils.setCompanyChart(holder.chart, data, 5, 5);
        // Opens the full chart screen with the model, the current category and the counts.
        holder.enlarge.setOnClickListener((v) -> {
            if (holder.holderData != null) {
                IndustryCompanyChartActivity.start(v.getContext(), chainCode, holder.holderData, mPosition, countData);
            }
        });
    }

    /**
     * Stores the series for mPosition in data and sets titleStr. When isTab is true and the series
     * is null, it shows loading and requests that category. For example, with mPosition 3 and
     * getData3 null, getProvinceCompanyData(chainCode, 3) is called and data becomes null. Without
     * a model it returns before touching data.
     */
    private void setChartData(ViewHolder holder, boolean isTab) {
        if (holder.holderData == null) return;
        // mPosition must be within 0 to 6, the size of titleSrt, or this lookup throws.
        holder.titleStr = "企业分布-" + titleSrt[mPosition];
        switch (mPosition) {
            case 0:
                if (isTab && holder.holderData.getData0() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceCompanyData(chainCode, mPosition);
                }
                data = holder.holderData.getData0();
                break;
            case 1:
                if (isTab && holder.holderData.getData1() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceCompanyData(chainCode, mPosition);
                }
                data = holder.holderData.getData1();
                break;
            case 2:
                if (isTab && holder.holderData.getData2() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceCompanyData(chainCode, mPosition);
                }
                data = holder.holderData.getData2();
                break;
            case 3:
                if (isTab && holder.holderData.getData3() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceCompanyData(chainCode, mPosition);
                }

                data = holder.holderData.getData3();
                break;
            case 4:
                if (isTab && holder.holderData.getData4() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceCompanyData(chainCode, mPosition);
                }
                data = holder.holderData.getData4();
                break;
            case 5:
                if (isTab && holder.holderData.getData5() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceCompanyData(chainCode, mPosition);
                }
                data = holder.holderData.getData5();
                break;
            case 6:
                if (isTab && holder.holderData.getData6() == null) {
                    holder.loading.setVisibility(View.VISIBLE);
                    presenter.getProvinceCompanyData(chainCode, mPosition);
                }
                data = holder.holderData.getData6();
                break;
        }
    }

    @Override
    public boolean canBindData(Object item) {
        // The adapter hands this binder only ProvinceCompanyViewModel items.
        return item instanceof ProvinceCompanyViewModel;
    }

    static class ViewHolder extends ItemViewHolder<ProvinceCompanyViewModel> {

        @BindView(R.id.empty)
        View empty;
        @BindView(R.id.rel_loading)
        ImageView relLoading;
        @BindView(R.id.loading)
        View loading;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.tab)
        SegmentedTabLayout tab;
        @BindView(R.id.tips)
        View tips;
        @BindView(R.id.enlarge)
        ImageView enlarge;
        @BindView(R.id.chart)
        BarChart chart;
        /**
         * Set by bind; this is the model that setChartData and the enlarge action read.
         */
        ProvinceCompanyViewModel holderData;
        /**
         * setChartData sets this to the distribution title plus the selected category label.
         */
        String titleStr = "";

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
