/*
 * Shows a horizontal bar chart of company counts per province for one industry chain, split across
 * seven tabs by listing or financing status. The ProvinceViewModel passed in through start caches
 * each tab's series and count in slots 0 to 6. Selecting a tab reads its slot and, if the slot is
 * empty, calls getProvinceData. The private setProvinceData stores that result, and the public
 * setProvinceData then redraws the chart. The header above the chart is HTML built by getTitle
 * from the ChainCompanyCount totals and the charted count.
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
import cn.com.gardetix.data.model.industrychain.ChainStatCountData;
import cn.com.gardetix.data.model.industrychain.ChainStatCountViewModel;
import cn.com.gardetix.data.model.industrychain.ProvinceModel;
import cn.com.gardetix.data.model.industrychain.ProvinceViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.RestManager;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class IndustryPersonalChartActivity extends BaseActivity {
    @BindView(R.id.chart)
    HorizontalBarChart chart;
    @BindView(R.id.tab)
    SegmentedTabLayout tab;
    @BindView(R.id.count)
    TextView countText;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.loading)
    RelativeLayout loading;

    /**
     * Series for the selected tab, taken from one of the model's data0 to data6 slots; null means
     * that slot has not been loaded.
     */
    private List<ChartViewModel> chartData;//当前的数据
    /**
     * Index of the selected tab, 0 to 6, matching titleSrt and the slot numbers used by
     * setChartData, getTitle, getProvinceData and the private setProvinceData.
     */
    private int mPosition = 0;
    private String chainCode;
    String[] titleSrt = {"全部", "A股上市", "港股上市","美股上市",  "新三板", "已融资(未上市)", "未融资(未上市)"};
    private ChainCompanyCount countData;
    /**
     * HTML header text; the value from the intent is replaced by getTitle the first time
     * setChartData runs.
     */
    private String numberContent;

    private ProvinceViewModel data;


    /**
     * The model and countData are read back with getSerializableExtra, so they travel as
     * serializable extras; count carries the initial header text.
     */
    public static void start(Context context, String chainCode, ProvinceViewModel data, int position, ChainCompanyCount countData, String number)
    {
        Intent intent=new Intent(context,IndustryPersonalChartActivity.class);
        intent.putExtra("chainCode", chainCode);
        intent.putExtra("data", data);
        intent.putExtra("mPosition", position);
        intent.putExtra("countData", countData);
        intent.putExtra("count", number);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chain_personal_chart);
        ButterKnife.bind(this);
        data=(ProvinceViewModel)getIntent().getSerializableExtra("data");
        countData=(ChainCompanyCount)getIntent().getSerializableExtra("countData");
        numberContent=getIntent().getStringExtra("count");
        chainCode=getIntent().getStringExtra("chainCode");
        mPosition=getIntent().getIntExtra("mPosition",0);
        // Without a model or chain code, init and setProvinceData are skipped, so the tabs get no
        // texts and no listener.
        if(data==null||chainCode==null){
            return;
        }
        init();
        setProvinceData(data);
    }

    private void init() {
        tab.setTabTexts(titleSrt);
        tab.setScrollPosition(mPosition, 0.0F, true);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPosition = tab.getPosition();
                // If the tab's slot is empty this starts a request and leaves chartData null, so
                // the method returns and the screen is redrawn only when the response reaches
                // setProvinceData.
                setChartData(true);
                if (chartData == null) {
                    return;
                }
                empty.setVisibility(View.GONE);
                countText.setText(Html.fromHtml(numberContent));
                ChartUtils.setCooperativeChart(chart, chartData, 4);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void setChartData(boolean isNeedReq) {
        if(data==null){
            return;
        }
        int count=0;
        // Each case follows one pattern for its slot: request only when asked and the slot is
        // empty, then read count and series even if still null. A position outside 0 to 6 keeps
        // the old chartData and leaves count at 0.
        switch (mPosition) {
            case 0:
                if (isNeedReq && data.getData0() == null) {
                    loading.setVisibility(View.VISIBLE);
                    getProvinceData(chainCode, mPosition);
                }
                count=data.getCount0();
                chartData = data.getData0();
                break;
            case 1:
                if (isNeedReq && data.getData1() == null) {
                    loading.setVisibility(View.VISIBLE);
                    getProvinceData(chainCode, mPosition);
                }
                count=data.getCount1();
                chartData = data.getData1();
                break;
            case 2:
                if (isNeedReq && data.getData2() == null) {
                    loading.setVisibility(View.VISIBLE);
                    getProvinceData(chainCode, mPosition);
                }
                count=data.getCount2();
                chartData = data.getData2();
                break;
            case 3:
                if (isNeedReq && data.getData3() == null) {
                    loading.setVisibility(View.VISIBLE);
                    getProvinceData(chainCode, mPosition);
                }
                count=data.getCount3();
                chartData = data.getData3();
                break;
            case 4:
                if (isNeedReq && data.getData4() == null) {
                    loading.setVisibility(View.VISIBLE);
                    getProvinceData(chainCode, mPosition);
                }
                count=data.getCount4();
                chartData = data.getData4();
                break;
            case 5:
                if (isNeedReq && data.getData5() == null) {
                    loading.setVisibility(View.VISIBLE);
                    getProvinceData(chainCode, mPosition);
                }
                count=data.getCount5();
                chartData = data.getData5();
                break;
            case 6:
                if (isNeedReq && data.getData6() == null) {
                    loading.setVisibility(View.VISIBLE);
                    getProvinceData(chainCode, mPosition);
                }
                count=data.getCount6();
                chartData = data.getData6();
                break;
        }
        // Recomputed on every call, so the header follows the current tab's count, or is empty
        // when countData is missing.
        numberContent = getTitle(mPosition, count);
    }

    public void setProvinceData(ProvinceViewModel item) {
        loading.setVisibility(View.GONE);
        this.data= item;
        // Passing false reads the slot without requesting, so a failed load that leaves the slot
        // null shows the empty view rather than starting another request.
        setChartData(false);
        if (chartData == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        empty.setVisibility(View.GONE);
        countText.setText(Html.fromHtml(numberContent));
        ChartUtils.setCooperativeChart(chart, chartData, 4);
    }

    /**
     * Returns an empty string when countData is missing and for positions outside 0 to 6.
     */
    private String getTitle(int position, int count) {
        if(countData==null){
            return "";
        }
        switch (position) {
            case 0:
                // Example: with getTotalCount 120 and count 85 this gives a header showing 120
                // companies queried and 85 charted, both numbers wrapped in black font tags for
                // Html.fromHtml.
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

    public void getProvinceData(String chainCode, final int position) {
        List<Integer> mContentListCode = new ArrayList<>();
        List<Integer> mRegisterListCode = new ArrayList<>();
        // The tab position picks the filter codes, sent as comma-joined strings. Tab 0 sends
        // "1,2,3,4,5" and "1,2". Tabs 1 to 4 each send one content code (tab 4 sends 5) with an
        // empty register list. Tabs 5 and 6 each send one register code with an empty content
        // list.
        switch (position) {
            case 0:
                mContentListCode.add(1);
                mContentListCode.add(2);
                mContentListCode.add(3);
                mContentListCode.add(4);
                mContentListCode.add(5);
                mRegisterListCode.add(1);
                mRegisterListCode.add(2);
                break;
            case 1:
                mContentListCode.add(1);
                break;
            case 2:
                mContentListCode.add(2);
                break;
            case 3:
                mContentListCode.add(3);
                break;
            case 4:
                mContentListCode.add(5);
                break;
            case 5:
                mRegisterListCode.add(1);
                break;
            case 6:
                mRegisterListCode.add(2);
                break;

        }
        Observable<Response<ChainStatCountViewModel>> observable=ApiClient.getIndustryChainService().getProvinceData(chainCode, TextUtils.join(",", mContentListCode), TextUtils.join(",", mRegisterListCode))
                .map(response -> {
                    Response<ChainStatCountViewModel> res=new Response<>();
                    // A missing response, payload or province list yields an empty Response with
                    // no data and no copied status.
                    if(response==null){
                        return res;
                    }
                    ChainStatCountData data=response.getData();
                    if(data==null){
                        return res;
                    }
                    List<ProvinceModel> chainStatCountVOS=data.getChainStatCountVOS();
                    if(chainStatCountVOS==null){
                        return res;
                    }
                    List<ChartViewModel> resultData=new ArrayList<>();
                    for (ProvinceModel entity : chainStatCountVOS) {
                        ChartViewModel item = new ChartViewModel();
                        String province = DictHelper.getAreaName(entity.getProvince());
                        // Area names come from DictHelper; a province code that gives no name is
                        // labelled 未知.
                        if (TextUtils.isEmpty(province)) {
                            item.setxAxisValues("未知");
                        } else {
                            item.setxAxisValues(province);
                        }
                        item.setLineValues(entity.getCount());
                        resultData.add(item);
                    }
                    // Short lists are padded at the front with blank zero-value bars up to 10
                    // entries; for example 7 provinces gain 3 blank entries, giving 10 items with
                    // the real ones last.
                    if (chainStatCountVOS.size() < 10) {
                        for (int i = 0; i < (10 - chainStatCountVOS.size()); i++) {
                            ChartViewModel item = new ChartViewModel();
                            item.setxAxisValues("");
                            item.setLineValues(0);
                            resultData.add(0, item);
                        }
                    }
                    ChainStatCountViewModel mData=new ChainStatCountViewModel();
                    mData.setData(resultData);
                    mData.setStatCount(data.getStatCount());
                    res.setData(mData);
                    // Copies the status fields from the raw response; with a null list argument, a
                    // Pagination payload would replace the data just set.
                    convertResponse(response, res,null);
                    return res;
                });

        new RestManager().makeApiCall(observable, new OnResponseListener<ChainStatCountViewModel>(){
            @Override
            public void onNext(ChainStatCountViewModel response) {
                // The result is cached in its slot first; the whole model is then re-rendered,
                // which hides the loading view and shows the series of whichever tab is current.
                setProvinceData(response,position);
                setProvinceData(IndustryPersonalChartActivity.this.data);

            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A null result leaves the slot untouched, so the re-render shows the empty view
                // if nothing was cached, and switching back to the tab or tapping retry requests
                // again.
                setProvinceData(null,position);
                setProvinceData(IndustryPersonalChartActivity.this.data);

            }
        });
    }
    /**
     * Copies code, message and success flag from source to res. When the source data is a
     * Pagination, res data becomes a new Pagination with the same paging fields and the given list
     * as its results; otherwise res data is kept.
     */
    protected  <S, T,D> void convertResponse(Response<S> source, Response<T> res,List<D> list) {
        if(source==null||res==null){
            return;
        }
        res.setResCode(source.getResCode());
        res.setResMsg(source.getResMsg());
        res.setSuccess(source.isSuccess());
        S s=source.getData();
        if(s instanceof Pagination){
            Pagination p=(Pagination)s;
            Pagination p2=new Pagination();
            p2.setPageIndex(p.getPageIndex());
            p2.setPageSize(p.getPageSize());
            p2.setTotalPage(p.getTotalPage());
            p2.setTotalCount(p.getTotalCount());
            p2.setSize(p.getSize());
            p2.setResultData(list);
            res.setData((T)p2);
        }
    }
    private void setProvinceData(ChainStatCountViewModel item, int position) {
        // A null result writes nothing, keeping the slot empty so the tab can be requested again.
        if(item==null){
            return;
        }
        // Writes into the activity's model through this.data, not the local list of the same name;
        // statCount becomes the count shown in the header.
        List<ChartViewModel> data=item.getData();
        switch (position) {
            case 0:
                this.data.setData0(data);
                this.data.setCount0(item.getStatCount());
                break;
            case 1:
                this.data.setData1(data);
                this.data.setCount1(item.getStatCount());
                break;
            case 2:
                this.data.setData2(data);
                this.data.setCount2(item.getStatCount());
                break;
            case 3:
                this.data.setData3(data);
                this.data.setCount3(item.getStatCount());
                break;
            case 4:
                this.data.setData4(data);
                this.data.setCount4(item.getStatCount());
                break;
            case 5:
                this.data.setData5(data);
                this.data.setCount5(item.getStatCount());
                break;
            case 6:
                this.data.setData6(data);
                this.data.setCount6(item.getStatCount());
                break;

        }
    }

    @OnClick({R.id.enlarge, R.id.rel_loading, R.id.tips})
    public void onViewClicked(View view) {
        // rel_loading shows the loading view and retries the request for the current tab; enlarge
        // simply closes this screen.
        switch (view.getId()) {
            case R.id.tips:
                TipDialog dialog = new TipDialog(view.getContext());
                dialog.setTitle("从业人数分布");
                dialog.setContent(" 基于公司社保人数统计，部分公司没有社保人数。");
                dialog.show();
                break;
            case R.id.enlarge:
                finish();
                break;
            case R.id.rel_loading:
                loading.setVisibility(View.VISIBLE);
                getProvinceData(chainCode, mPosition);
                break;

        }
    }
}
