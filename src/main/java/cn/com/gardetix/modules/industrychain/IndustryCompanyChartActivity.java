/*
 * Shows a bar chart of how many companies in one industry chain sit in each province, with one tab
 * per listing or financing category. The chain code, a per-category cache of chart rows (`data`)
 * and the per-category totals (`countData`) arrive through the intent built by `start`. Picking a
 * tab updates the title and reads that category's cached rows; when none are cached,
 * `getProvinceCompanyData` fetches them. The result is stored in the cache through `setReData`,
 * and `setData` then redraws the chart. `mPosition` is the shared tab index (0–6) that ties the
 * tab, title, cache slot and request filter together.
 */
package cn.com.gardetix.modules.industrychain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.data.model.industrychain.ProvinceCompanyViewModel;
import cn.com.gardetix.data.model.industrychain.ProvinceModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.RestManager;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 未上市、 已融资(未上市企业) 未融资(未上市)  产业链 企业省级分布 图表
 */
public class IndustryCompanyChartActivity extends BaseActivity {

    @BindView(R.id.tab)
    SegmentedTabLayout tab;
    @BindView(R.id.count)
    TextView countText;
    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.loading)
    RelativeLayout loading;
    /**
     * Index into `titleSrt` of the category on screen; every switch below relies on the range 0–6
     * and on tab order matching these labels.
     */
    private int mPosition = 0;
    String[] titleSrt = new String[]{"全部", "A股上市", "港股上市", "美股上市", "新三板", "已融资(未上市)", "未融资(未上市)"};
    /**
     * Cache holding one chart-row list per category; a null list means that category has not been
     * loaded yet.
     */
    private ProvinceCompanyViewModel data;
    private ChainCompanyCount countData;
    private String chainCode;
    /**
     * Rows for the current category as last read by `setChartData`; null means nothing is cached
     * for it.
     */
    private List<ChartViewModel> chartData;

    /**
     * The extra keys written here must match the ones `onCreate` reads; `data` and `countData`
     * travel as Serializable extras.
     */
    public static void start(Context context, String chainCode, ProvinceCompanyViewModel data, int mPosition, ChainCompanyCount countData) {
        Intent starter = new Intent(context, IndustryCompanyChartActivity.class);
        starter.putExtra("chainCode", chainCode);
        starter.putExtra("data", data);
        starter.putExtra("mPosition", mPosition);
        starter.putExtra("countData", countData);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chain_company_chart);
        ButterKnife.bind(this);
        data = (ProvinceCompanyViewModel) getIntent().getSerializableExtra("data");
        countData = (ChainCompanyCount) getIntent().getSerializableExtra("countData");
        chainCode = getIntent().getStringExtra("chainCode");
        mPosition = getIntent().getIntExtra("mPosition", 0);
        // Without the cache or the chain code the screen stays as inflated: no tab texts, no
        // listener and no chart.
        if (data == null || chainCode == null)
            return;
        init();
        setData(data);
    }


    private void init() {
        tab.setTabTexts(titleSrt);
        // `setScrollPosition` only moves the tab indicator to the start category and does not fire
        // `onTabSelected`, so the title for the first tab is set separately at the end of this
        // method.
        tab.setScrollPosition(mPosition, 0, true);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPosition = tab.getPosition();
                countText.setText(Html.fromHtml(getTitle(mPosition)));
                // Passing true means a missing cache entry triggers a network load; `chartData` is
                // then null and the chart is drawn later by `setData` when the response arrives.
                setChartData(true);
                if (chartData == null)
                    return;
                empty.setVisibility(View.GONE);
                ChartUtils.setCompanyChart(chart, chartData, 6, 5);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        countText.setText(Html.fromHtml(getTitle(mPosition)));
    }


    /**
     * Copies the current category's cached rows into `chartData`. When `isTabChanged` is true and
     * the slot is empty, it also shows the loading overlay and starts a request. `setData` passes
     * false, so redrawing after a response never starts another request.
     */
    private void setChartData(boolean isTabChanged) {
        if (data == null)
            return;
        switch (mPosition) {
            case 0:
                if (isTabChanged) {
                    if (data.getData0() == null) {
                        loading.setVisibility(View.VISIBLE);
                        getProvinceCompanyData(chainCode, mPosition);
                    }
                }
                chartData = data.getData0();
                break;
            case 1:
                if (isTabChanged) {
                    if (data.getData1() == null) {
                        loading.setVisibility(View.VISIBLE);
                        getProvinceCompanyData(chainCode, mPosition);
                    }
                }
                chartData = data.getData1();
                break;
            case 2:
                if (isTabChanged) {
                    if (data.getData2() == null) {
                        loading.setVisibility(View.VISIBLE);
                        getProvinceCompanyData(chainCode, mPosition);
                    }
                }
                chartData = data.getData2();
                break;
            case 3:
                if (isTabChanged) {
                    if (data.getData3() == null) {
                        loading.setVisibility(View.VISIBLE);
                        getProvinceCompanyData(chainCode, mPosition);
                    }
                }
                chartData = data.getData3();
                break;
            case 4:
                if (isTabChanged) {
                    if (data.getData4() == null) {
                        loading.setVisibility(View.VISIBLE);
                        getProvinceCompanyData(chainCode, mPosition);
                    }
                }
                chartData = data.getData4();
                break;
            case 5:
                if (isTabChanged) {
                    if (data.getData5() == null) {
                        loading.setVisibility(View.VISIBLE);
                        getProvinceCompanyData(chainCode, mPosition);
                    }
                }
                chartData = data.getData5();
                break;
            case 6:
                if (isTabChanged) {
                    if (data.getData6() == null) {
                        loading.setVisibility(View.VISIBLE);
                        getProvinceCompanyData(chainCode, mPosition);
                    }
                }
                chartData = data.getData6();
                break;
        }
    }

    /**
     * Builds the HTML tab title from the category label and its total, with the number in black.
     * For example, type 1 with an A-share count of 12 gives the label, a space, then `<font
     * color=#000000>12</font>`. Without totals, or for an index outside 0–6, it returns an empty
     * string.
     */
    private String getTitle(int type) {
        if (countData == null)
            return "";
        switch (type) {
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

    /**
     * Loads the province breakdown for one category and writes it into that category's cache slot.
     * The index is copied into `position` so the callback stores the result in the slot that was
     * requested, even if the user has switched tabs by then.
     */
    public void getProvinceCompanyData(String chainCode, int mPosition) {
        final int position = mPosition;
        List<Integer> isListed = new ArrayList<>();
        List<Integer> financingStatus = new ArrayList<>();
        // Turns the category index into two filter lists. Indices 1–3 use listing codes 1–3, index
        // 4 uses listing code 5, indices 5 and 6 use financing codes 1 and 2, and index 0 sends
        // all listing codes 1–5 plus both financing codes. Any list left empty is joined to an
        // empty parameter.
        switch (mPosition) {
            case 1:
                isListed.add(1);
                break;
            case 2:
                isListed.add(2);
                break;
            case 3:
                isListed.add(3);
                break;
            case 4:
                isListed.add(5);
                break;
            case 5:
                financingStatus.add(1);
                break;
            case 6:
                financingStatus.add(2);
                break;
            case 0:
                isListed.add(1);
                isListed.add(2);
                isListed.add(3);
                isListed.add(4);
                isListed.add(5);
                financingStatus.add(1);
                financingStatus.add(2);
                break;
            default:
                break;
        }

        // Each lists is sent as a comma-joined string; for example, index 0 sends "1,2,3,4,5" and
        // "1,2". The map step turns each province entry into one bar, using the area name as the x
        // label and the count as the bar value.
        Observable<Response<List<ChartViewModel>>> observable = ApiClient.getIndustryChainService().getProvinceCompanyData(chainCode, TextUtils.join(",", isListed), TextUtils.join(",", financingStatus)).map(res -> {
            final Response<List<ChartViewModel>> response = new Response<>();
            if (res == null)
                return response;
            List<ProvinceModel> list = res.getData();
            if (list == null)
                return response;
            List<ChartViewModel> resultList = new ArrayList<>();
            for (ProvinceModel model : list) {
                ChartViewModel viewModel = new ChartViewModel();
                String name = DictHelper.getAreaName(model.getProvince());
                // Provinces whose code has no known name are grouped under the "未知" label instead
                // of an empty axis label.
                if (TextUtils.isEmpty(name)) {
                    viewModel.setxAxisValues("未知");
                } else
                    viewModel.setxAxisValues(name);
                viewModel.setBarValues(model.getCount());
                resultList.add(viewModel);
            }
            response.setData(resultList);
            // Copies the result code, message and success flag from the raw response onto the
            // converted one.
            convertResponse(res, response, null);
            return response;
        });
        new RestManager().makeApiCall(observable, new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> response) {
                // The result is cached for the requested index, but `setData` redraws whichever
                // tab is current, read from `mPosition`.
                setReData(response, position);
                setData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setReData(null, position);
            }
        });
    }

    /**
     * Copies status fields from one response onto another. Only when the source payload is a
     * `Pagination` does it also build a new `Pagination` with the same paging numbers and `list`
     * as its rows. Either response being null makes it do nothing.
     */
    protected <S, T, D> void convertResponse(Response<S> source, Response<T> target, List<D> list) {
        if (source == null) return;
        if (target == null) return;
        target.setResCode(source.getResCode());
        target.setResMsg(source.getResMsg());
        target.setSuccess(source.isSuccess());
        S data = source.getData();
        if (data instanceof Pagination) {
            Pagination<S> sp = (Pagination<S>) data;
            Pagination<D> dp = new Pagination<>();
            dp.setPageIndex(sp.getPageIndex());
            dp.setPageSize(sp.getPageSize());
            dp.setTotalPage(sp.getTotalPage());
            dp.setTotalCount(sp.getTotalCount());
            dp.setSize(sp.getSize());
            dp.setResultData(list);

            target.setData((T) dp);
        }
    }

    /**
     * Stores a loaded list into the cache slot for `position`; a null list leaves the cache
     * untouched.
     */
    private void setReData(List<ChartViewModel> list, int position) {
        if (list == null)
            return;
        switch (position) {
            case 0:
                data.setData0(list);
                break;
            case 1:
                data.setData1(list);
                break;
            case 2:
                data.setData2(list);
                break;
            case 3:
                data.setData3(list);
                break;
            case 4:
                data.setData4(list);
                break;
            case 5:
                data.setData5(list);
                break;
            case 6:
                data.setData6(list);
                break;

        }
    }

    /**
     * Hides the loading overlay, keeps the given cache and shows either the empty view or the
     * chart for the current category. It reads the cache only, so calling it cannot start a
     * request.
     */
    public void setData(ProvinceCompanyViewModel data) {
        loading.setVisibility(View.GONE);
        this.data = data;
        setChartData(false);
        if (chartData == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        empty.setVisibility(View.GONE);
        ChartUtils.setCompanyChart(chart, chartData, 6, 5);
    }

    @OnClick({R.id.enlarge, R.id.tips, R.id.rel_loading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tips:
                TipDialog dialog1 = new TipDialog(view.getContext());
                dialog1.setTitle("企业分布");
                dialog1.setContent("部分企业因注册地不在中国或未收录所在地信息等未参与本次制图。");
                dialog1.show();
                break;
            case R.id.enlarge:
                finish();
                break;
            // Retries the load for the category that is currently selected.
            case R.id.rel_loading:
                loading.setVisibility(View.VISIBLE);
                getProvinceCompanyData(chainCode, mPosition);
                break;
        }
    }
}
