/*
 * Fetches industry-chain statistics for one industry id through ApiClient's industry chain service
 * and turns each response into chart-ready view models for an IndustryAnalysisView. Requests run
 * through RxPresenter's makeApiCall, and most responses are reshaped inside an RxJava map before
 * the listener sees them. Trend, province and province-company results are not sent alone. Each
 * response fills one slot of a long-lived holder field, and the whole holder is then pushed to the
 * view, so the view also sees slots filled by earlier calls. Every listener checks isViewAttached
 * before touching the view, and each onError calls the base listener's onError before forwarding
 * to onLoadDataError.
 */
package cn.com.gardetix.modules.industrychain.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Insight.EventInfoDataViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoViewModel;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictArea;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.industrychain.AnalysisTrendViewModel;
import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.data.model.industrychain.ChainStatCountData;
import cn.com.gardetix.data.model.industrychain.ChainStatCountViewModel;
import cn.com.gardetix.data.model.industrychain.CompanyIpoData;
import cn.com.gardetix.data.model.industrychain.FinancingData;
import cn.com.gardetix.data.model.industrychain.IpoData;
import cn.com.gardetix.data.model.industrychain.MergeData;
import cn.com.gardetix.data.model.industrychain.ProvinceCompanyViewModel;
import cn.com.gardetix.data.model.industrychain.ProvinceModel;
import cn.com.gardetix.data.model.industrychain.ProvinceViewModel;
import cn.com.gardetix.data.model.searchoptions.EventInfoData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.industrychain.mvpview.IndustryAnalysisView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndustryAnalysisPresenter extends RxPresenter<IndustryAnalysisView> {

    /**
     * Shared trend holder. The financing, merge and IPO calls each write one series (data01,
     * data02, data03) and then resend this same object, so the view sees whichever series have
     * arrived so far. They can arrive in any order.
     */
    private AnalysisTrendViewModel data = new AnalysisTrendViewModel();
    /**
     * Province holder with seven data/count slot pairs indexed by the position passed to
     * getProvinceData. Slots persist across calls, and nothing in this class clears them.
     */
    private ProvinceViewModel province = new ProvinceViewModel();
    /**
     * Province-company holder with seven data slots filled by position from
     * getProvinceCompanyData. Loading a new position keeps the other slots as they were.
     */
    private ProvinceCompanyViewModel provinceCompany = new ProvinceCompanyViewModel();

    /**
     * Sends the service result to the view unchanged, with no mapping step.
     */
    public void getCompanyCountData(String id) {
        makeApiCall(ApiClient.getIndustryChainService().getCompanyCountData(id), new OnResponseListener<ChainCompanyCount>() {
            @Override
            public void onNext(ChainCompanyCount chainCompanyCount) {
                // A result that arrives after the view has detached is dropped and is not stored
                // anywhere.
                if (isViewAttached()) {
                    getView().setCompanyCountData(chainCompanyCount);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onLoadDataError(throwable);
                }
            }
        });

    }



    /**
     * Builds one chart point per year from the financing list: the year becomes the x label, the
     * scaled amount the bar value and the financing count the line value. The list then goes into
     * trend series data01.
     */
    public void getFinancingData(String id) {
        // The map runs before the listener, so the listener receives chart points rather than raw
        // FinancingData.
        makeApiCall(ApiClient.getIndustryChainService().getFinancingData(id).map(response -> {
            Response<List<ChartViewModel>> result = new Response<>();
            // A null response becomes an empty Response with no data or code set, rather than an
            // exception inside map.
            if (response == null) {
                return result;
            }
            List<FinancingData> financingDatas = response.getData();
            // When the payload list is null, only the result code is copied and the data stays
            // null.
            if (financingDatas == null) {
                result.setResCode(response.getResCode());
                return result;
            }
            // Points keep the server's order; this code does no sorting by year.
            List<ChartViewModel> dataList = new ArrayList<>();
            for (FinancingData financingData : financingDatas) {
                ChartViewModel model = new ChartViewModel();
                // A null or empty year gets a fixed placeholder label, so every point still has an
                // x value.
                if (TextUtils.isEmpty(financingData.getYear())) {
                    model.setxAxisValues("未知");
                } else {
                    model.setxAxisValues(financingData.getYear());
                }
                // The literal 10E9 is the double 1.0e10, so an amount of 25,000,000,000 becomes a
                // bar of 2.5 before the float cast.
                model.setBarValues((float) (financingData.getFinancingAmount() / 10E9));
                model.setLineValues(financingData.getFinancingCount());
                dataList.add(model);
            }
            result.setData(dataList);
            convertResponse(response, result, null);
            return result;
        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> chartViewModels) {
                if (isViewAttached()) {
                    // The series is stored only while the view is attached, so a response that
                    // arrives while detached leaves data01 unchanged.
                    data.setData01(chartViewModels);
                    getView().setTrendData(data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onLoadDataError(throwable);
                }
            }
        });

    }

    /**
     * Applies the same year-based mapping as getFinancingData to merge amounts and counts. The
     * result fills trend series data02.
     */
    public void getMergeData(String id) {
        makeApiCall(ApiClient.getIndustryChainService().getMergeData(id).map(response -> {
            Response<List<ChartViewModel>> result = new Response<>();
            if (response == null) {
                return result;
            }
            List<MergeData> mergeDatas = response.getData();
            if (mergeDatas == null) {
                result.setResCode(response.getResCode());
                return result;
            }
            List<ChartViewModel> dataList = new ArrayList<>();
            for (MergeData mergeData : mergeDatas) {
                ChartViewModel model = new ChartViewModel();
                // Blank years fall back to the same placeholder label used for financing.
                if (TextUtils.isEmpty(mergeData.getYear())) {
                    model.setxAxisValues("未知");
                } else {
                    model.setxAxisValues(mergeData.getYear());
                }
                // Uses the same 1.0e10 divisor as the financing chart, so both bar series share
                // one scale.
                model.setBarValues((float) (mergeData.getMergeAmount() / 10E9));
                model.setLineValues(mergeData.getMergeCount());
                dataList.add(model);
            }
            result.setData(dataList);
            convertResponse(response, result, null);
            return result;
        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> chartViewModels) {
                if (isViewAttached()) {
                    // Writes series data02 and resends the whole holder, including any data01 or
                    // data03 already stored.
                    data.setData02(chartViewModels);
                    getView().setTrendData(data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onLoadDataError(throwable);
                }
            }
        });

    }

    /**
     * Applies the same year-based mapping to IPO amounts and counts. The result fills trend series
     * data03.
     */
    public void getIpoData(String id) {
        makeApiCall(ApiClient.getIndustryChainService().getIpoData(id).map(response -> {
            Response<List<ChartViewModel>> result = new Response<>();
            if (response == null) {
                return result;
            }
            List<IpoData> ipoDatas = response.getData();
            if (ipoDatas == null) {
                result.setResCode(response.getResCode());
                return result;
            }
            List<ChartViewModel> dataList = new ArrayList<>();
            for (IpoData ipoData : ipoDatas) {
                ChartViewModel model = new ChartViewModel();
                if (TextUtils.isEmpty(ipoData.getYear())) {
                    model.setxAxisValues("未知");
                } else {
                    model.setxAxisValues(ipoData.getYear());
                }
                // Uses the same 1.0e10 divisor as the other two trend series.
                model.setBarValues((float) (ipoData.getIpoAmount() / 10E9));
                model.setLineValues(ipoData.getIpoCount());
                dataList.add(model);
            }
            result.setData(dataList);
            convertResponse(response, result, null);
            return result;
        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> chartViewModels) {
                if (isViewAttached()) {
                    // Writes series data03 and resends the shared holder.
                    data.setData03(chartViewModels);
                    getView().setTrendData(data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onLoadDataError(throwable);
                }
            }
        });

    }


    /**
     * Passes the IPO company list straight through without mapping.
     */
    public void getCompanyIpoData(String id) {
        makeApiCall(ApiClient.getIndustryChainService().getCompanyIpoData(id), new OnResponseListener<List<CompanyIpoData>>() {
            @Override
            public void onNext(List<CompanyIpoData> companyIpoDatas) {
                if (isViewAttached()) {
                    // A null list triggers no setter call, so the view gets no update for this
                    // request.
                    if (companyIpoDatas != null) {
                        getView().setCompanyIpoData(companyIpoDatas);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onLoadDataError(throwable);
                }
            }
        });

    }


    /**
     * Loads per-province company counts for the industry id, using filter id lists chosen from the
     * tab position. The mapped points are stored in provinceCompany slot position, and the holder
     * is resent.
     */
    public void getProvinceCompanyData(String id, int position) {

        List<Integer> companyIds = new ArrayList<>();
        List<Integer> valuationIds = new ArrayList<>();
        // Position picks the filters. 0 sends company ids 1 to 5 and valuation ids 1 and 2. 1, 2
        // and 3 send company id 1, 2 and 3. 4 sends company id 5. 5 and 6 send valuation id 1 or
        // 2. Any other value leaves both lists empty.
        switch (position) {
            case 0:
                companyIds.add(1);
                companyIds.add(2);
                companyIds.add(3);
                companyIds.add(4);
                companyIds.add(5);
                valuationIds.add(1);
                valuationIds.add(2);
                break;
            case 1:
                companyIds.add(1);
                break;
            case 2:
                companyIds.add(2);
                break;
            case 3:
                companyIds.add(3);
                break;
            case 4:
                companyIds.add(5);
                break;
            case 5:
                valuationIds.add(1);
                break;
            case 6:
                valuationIds.add(2);
                break;
            default:
                break;
        }
        // The ids are joined with commas, so position 0 sends "1,2,3,4,5" and "1,2", and position
        // 4 sends "5" with no valuation ids.
        String companyIdsStr = TextUtils.join(",", companyIds);
        String valuationIdsStr = TextUtils.join(",", valuationIds);

        makeApiCall(ApiClient.getIndustryChainService().getProvinceCompanyData(id, companyIdsStr, valuationIdsStr).map(response -> {

            Response<List<ChartViewModel>> result = new Response<>();
            if (response == null) {
                return result;
            }
            List<ProvinceModel> models = response.getData();
            if (models == null) {
                result.setResCode(response.getResCode());
                return result;
            }
            List<ChartViewModel> dataList = new ArrayList<>();
            if (models.isEmpty()) {// no data: show every province with zero
                // Collections.reverse reorders the list returned by getAllAreas(1) in place, so
                // the zero bars run in the reverse of that list's order.
                List<DictArea> areaList = DictHelper.getAllAreas(1);
                Collections.reverse(areaList);
                for (DictArea area : areaList) {
                    ChartViewModel model = new ChartViewModel();
                    model.setxAxisValues(area.getCnName());
                    model.setBarValues(0);
                    dataList.add(model);
                }
            } else {
                for (ProvinceModel provinceModel : models) {
                    ChartViewModel model = new ChartViewModel();
                    // A province code with no dictionary name falls back to the placeholder label.
                    // Each count becomes a bar value.
                    String provinceName = DictHelper.getAreaName(provinceModel.getProvince());
                    if (TextUtils.isEmpty(provinceName)) {
                        model.setxAxisValues("未知");
                    } else {
                        model.setxAxisValues(provinceName);
                    }
                    model.setBarValues(provinceModel.getCount());
                    dataList.add(model);
                }

            }


            result.setData(dataList);
            convertResponse(response, result, null);
            return result;
        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> chartViewModels) {
                if (isViewAttached()) {
                    // Only positions 0 to 6 store anything. Any other position still resends
                    // provinceCompany unchanged.
                    setProvinceCompanyData(chartViewModels, position);
                    getView().setProvinceCompanyData(provinceCompany);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onLoadDataError(throwable);
                }
            }
        });

    }

    /**
     * Loads per-province statistics and a total count, using the same position-to-filter table as
     * getProvinceCompanyData. Both values are stored in province slot position.
     */
    public void getProvinceData(String id, int position) {

        List<Integer> companyIds = new ArrayList<>();
        List<Integer> valuationIds = new ArrayList<>();

        // This table matches the one in getProvinceCompanyData. A position outside 0 to 6 sends no
        // ids, and setProvinceData then stores nothing.
        switch (position) {
            case 0:
                companyIds.add(1);
                companyIds.add(2);
                companyIds.add(3);
                companyIds.add(4);
                companyIds.add(5);
                valuationIds.add(1);
                valuationIds.add(2);
                break;
            case 1:
                companyIds.add(1);
                break;
            case 2:
                companyIds.add(2);
                break;
            case 3:
                companyIds.add(3);
                break;
            case 4:
                companyIds.add(5);
                break;
            case 5:
                valuationIds.add(1);
                break;
            case 6:
                valuationIds.add(2);
                break;
            default:
                break;
        }
        String companyIdsStr = TextUtils.join(",", companyIds);
        String valuationIdsStr = TextUtils.join(",", valuationIds);

        makeApiCall(ApiClient.getIndustryChainService().getProvinceData(id, companyIdsStr, valuationIdsStr).map(response -> {

            Response<ChainStatCountViewModel> result = new Response<>();
            if (response == null) {
                return result;
            }
            ChainStatCountData chaincountModel = response.getData();
            // A null payload and a null inner province list both return a result with only the
            // code set.
            if (chaincountModel == null) {
                result.setResCode(response.getResCode());
                return result;
            }
            List<ProvinceModel> models = chaincountModel.getChainStatCountVOS();

            if (models == null) {
                result.setResCode(response.getResCode());
                return result;
            }

            List<ChartViewModel> dataList = new ArrayList<>();
            for (ProvinceModel provinceModel : models) {
                ChartViewModel model = new ChartViewModel();
                String provinceName = DictHelper.getAreaName(provinceModel.getProvince());
                if (TextUtils.isEmpty(provinceName)) {
                    model.setxAxisValues("未知");
                } else {
                    model.setxAxisValues(provinceName);
                }
                // Counts go to line values here, whereas getProvinceCompanyData puts them into bar
                // values.
                model.setLineValues(provinceModel.getCount());
                dataList.add(model);
            }

            // Lists shorter than ten are padded by inserting blank-labelled zero entries at index
            // 0, so the real provinces sit at the end. For example, 7 provinces gain 3 blanks to
            // make 10, while 12 provinces stay at 12. The loop bound stays fixed because models is
            // not modified.
            if (models.size() < 10) {
                for (int i = 0; i < (10 - models.size()); i++) {
                    ChartViewModel model01 = new ChartViewModel();
                    model01.setxAxisValues("");
                    model01.setBarValues(0);
                    dataList.add(0, model01);
                }
            }

            // Pairs the padded list with the payload's statCount so setProvinceData can store both
            // under one position.
            ChainStatCountViewModel chainStatCountViewModel = new ChainStatCountViewModel();
            chainStatCountViewModel.setData(dataList);
            chainStatCountViewModel.setStatCount(chaincountModel.getStatCount());

            result.setData(chainStatCountViewModel);
            convertResponse(response, result, null);
            return result;
        }), new OnResponseListener<ChainStatCountViewModel>() {
            @Override
            public void onNext(ChainStatCountViewModel chainStatCountViewModel) {
                if (isViewAttached()) {
                    // The slot is filled first and the whole province holder is then sent,
                    // including slots from earlier positions.
                    setProvinceData(chainStatCountViewModel, position);
                    getView().setProvinceData(province);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onLoadDataError(throwable);
                }
            }
        });

    }


    /**
     * Writes data into the provinceCompany slot matching position. Null data, or a position
     * outside 0 to 6, leaves the holder untouched.
     */
    private void setProvinceCompanyData(List<ChartViewModel> data, int position) {
        if (data == null) {
            return;
        }

        switch (position) {
            case 0:
                provinceCompany.setData0(data);
                break;
            case 1:
                provinceCompany.setData1(data);
                break;
            case 2:
                provinceCompany.setData2(data);
                break;
            case 3:
                provinceCompany.setData3(data);
                break;
            case 4:
                provinceCompany.setData4(data);
                break;
            case 5:
                provinceCompany.setData5(data);
                break;
            case 6:
                provinceCompany.setData6(data);
                break;
            default:
                break;

        }
    }

    /**
     * Stores both the chart list and the statCount in the province slot for position. Null input,
     * or a position outside 0 to 6, changes nothing.
     */
    private void setProvinceData(ChainStatCountViewModel data, int position) {
        if (data == null) {
            return;
        }
        List<ChartViewModel> chartViewModels = data.getData();


        switch (position) {
            case 0:
                province.setData0(chartViewModels);
                province.setCount0(data.getStatCount());
                break;
            case 1:
                province.setData1(chartViewModels);
                province.setCount1(data.getStatCount());

                break;
            case 2:
                province.setData2(chartViewModels);
                province.setCount2(data.getStatCount());

                break;
            case 3:
                province.setData3(chartViewModels);
                province.setCount3(data.getStatCount());

                break;
            case 4:
                province.setData4(chartViewModels);
                province.setCount4(data.getStatCount());

                break;
            case 5:
                province.setData5(chartViewModels);
                province.setCount5(data.getStatCount());

                break;
            case 6:
                province.setData6(chartViewModels);
                province.setCount6(data.getStatCount());
                break;
            default:
                break;
        }


    }


    /**
     * Loads one page of the industry's event list, with a fixed page size of 5. Each event is
     * mapped into a display row, and the page is wrapped with the total count, the industry id,
     * the industry name and a title.
     */
    public void getEventInfo(String id, int page) {
        makeApiCall(ApiClient.getIndustryChainService().getEventList(id, page, 5).map(response ->{
            Response<EventInfoDataViewModel> result = new Response<>();
            if(response == null){
                return result;
            }

            Pagination model = response.getData();
            List<EventInfoViewModel> dataList = new ArrayList<>();
            // A null payload copies only the code and message. Otherwise the code, message and
            // success flag are copied explicitly further down, and convertResponse is not used in
            // this method.
            if (model == null) {
                result.setResCode(response.getResCode());
                result.setResMsg(response.getResMsg());
                return result;
            }else{
                List<EventInfoData> dataGather = model.getResultData();
                // A null resultData still yields a view model with an empty row list, the total
                // count and the title.
                if(dataGather != null){
                    for(EventInfoData eventInfo : dataGather){
                        EventInfoViewModel viewModel = new EventInfoViewModel();
                        viewModel.setName(Utils.getOrderName(eventInfo.getShortName(),eventInfo.getIntShortName(),eventInfo.getFullName(),eventInfo.getIntFullName()));
                        viewModel.setLogo(Utils.getRealUrl(eventInfo.getLogo()));
                        viewModel.setInvestRound(Utils.getRoundStr(DictHelper.getRoundName(eventInfo.getInvestRound())));
                        viewModel.setTime(Utils.formatDateMillis(eventInfo.getTransactionDate()));
                        double amount = eventInfo.getAmountActual();
                        int currencyType = eventInfo.getCurrencyType();
                        // The numeric currency type is looked up in the common dictionary under
                        // "currencyType" to get a code, which Utils.getCurrencySymbol turns into a
                        // symbol.
                        String currencyCode = DictHelper.getCommonDictName("currencyType",currencyType);
                        String symbol = Utils.getCurrencySymbol(currencyCode);
                        // A zero amount clears the symbol, so the row carries an empty symbol for
                        // that event.
                        if(amount == 0){
                            symbol = "";
                        }
                        viewModel.setCurrencySymbol(symbol);
                        viewModel.setAmount(Utils.formatAmount(amount,currencyType,eventInfo.getTradeMagnitude(),false));
                        viewModel.setEventType(eventInfo.getEventType());
                        viewModel.setEventId(eventInfo.getEventId());
                        viewModel.setEnableClick(eventInfo.getEnableClick());
                        dataList.add(viewModel);
                    }
                }
                EventInfoDataViewModel eventInfoDataViewModel = new EventInfoDataViewModel();
                eventInfoDataViewModel.setData(dataList);
                eventInfoDataViewModel.setCount(model.getTotalCount());
                eventInfoDataViewModel.setId(id);
                // The industry name is set only when the id resolves in the dictionary; otherwise
                // that field is left unset.
                DictIndustry dictIndustry = DictHelper.getIndustry(id);
                if (dictIndustry != null) {
                    eventInfoDataViewModel.setIndustry(dictIndustry.getName());
                }
                // Fixed title string attached to every event page.
                eventInfoDataViewModel.setTitle("交易事件");
                result.setData(eventInfoDataViewModel);
                result.setResCode(response.getResCode());
                result.setResMsg(response.getResMsg());
                result.setSuccess(response.isSuccess());

            }
            return result;
        }),new OnResponseListener<EventInfoDataViewModel>(){
            @Override
            public void onNext(EventInfoDataViewModel viewModel) {
                if(isViewAttached()){
                    // A null model is not forwarded to the view.
                    if(viewModel == null){return;}
                        getView().setEventInfoData(viewModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isViewAttached()){
                    getView().onLoadDataError(e);
                }
            }
        });

    }

}
