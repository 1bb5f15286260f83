/*
 * Builds the data for a brand's investment analysis screen: a trend chart, an industry preference
 * chart, a round chart, an area chart and the latest investment events. Each public method calls
 * one brand-service endpoint, maps the raw items to chart or list view models inside the
 * observable's map step, and passes the result with a listener to makeApiCall. Each listener
 * returns early when the view is detached and otherwise hands a wrapper model or list to the
 * matching setter on BrandAnalysisView, while errors go to onLoadDataError. The preference, round
 * and area charts move entries labelled "未知" after all named entries. The methods share no state
 * and can be called in any order.
 */
package cn.com.gardetix.modules.brand.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.brand.BrandAreaViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestEventViewModel;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.entities.ChartIndustry;
import cn.com.gardetix.data.model.entities.ChartIndustryModel;
import cn.com.gardetix.data.model.entities.ChartItem;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.InvestEventItem;
import cn.com.gardetix.data.model.entities.OrgRoundViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.brand.mvpview.BrandAnalysisView;
import cn.com.gardetix.utils.AmountUtils;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BrandInvestmentPresenter extends RxPresenter<BrandAnalysisView> {
    public BrandInvestmentPresenter() {
    }

    /**
     * 投资趋势
     *
     * @param brandId
     */
    public void getTrendData(String brandId) {
        // Each trend item becomes one ChartViewModel: the coordinate is the x label, the money
        // gives the bar value and the count gives the line value.
        makeApiCall(ApiClient.getBrandService()
                .getTrendData(brandId)
                .map(listResponse -> {
                    Response<List<ChartViewModel>> data = new Response<>();
                    List<ChartItem> temp = listResponse.getData();
                    List<ChartViewModel> viewModels = new ArrayList<>();
                    if (temp != null) {
                        for (ChartItem bi : temp) {
                            ChartViewModel other = new ChartViewModel();
                            String coordinate = bi.getCoordinate();
                            // An empty or null coordinate is shown with the "未知" label, but unlike
                            // the other charts this entry is not moved to the end.
                            if (TextUtils.isEmpty(coordinate)) {
                                other.setxAxisValues("未知");
                            } else {
                                other.setxAxisValues(coordinate);
                            }

                            String money = bi.getMoney();
                            // Money must be a whole number with at least one digit; "100.50" or a
                            // null value gives a bar of 0. Dividing by 100 * 10000 = 1,000,000
                            // scales the bar, so "2500000000" becomes 2500.0.
                            if (!TextUtils.isEmpty(money) && isInteger(money)) {
                                float m = Float.parseFloat(money) / (100 * 10000);
                                other.setBarValues(m);
                            } else {
                                other.setBarValues(0);
                            }

                            String count = bi.getCount();
                            // A count that is empty or not an integer is drawn as 0 rather than
                            // dropped, so every item keeps its x position.
                            if (!TextUtils.isEmpty(count) && isInteger(count)) {
                                int c = Integer.parseInt(count);
                                other.setLineValues(c);
                            } else {
                                other.setLineValues(0);
                            }
                            viewModels.add(other);
                        }
                    }

                    // Unlike the other charts, viewModels is never null here; with no data it is
                    // an empty list.
                    data.setData(viewModels);
                    convertResponse(listResponse, data, viewModels);

                    return data;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> trendViewModels) {
                if (!isViewAttached())
                    return;

                // A null or empty list sends nothing to the view, so an empty trend chart is never
                // set.
                if (trendViewModels != null && trendViewModels.size() != 0) {
                    TrendViewModel trendViewModel = new TrendViewModel();
                    trendViewModel.setData(trendViewModels);
                    getView().setTrendData(trendViewModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached())
                    return;
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * 投资偏好
     *
     * @param brandId
     */
    public void getPreferenceData(String brandId) {

        makeApiCall(ApiClient.getBrandService()
                .getPreferenceData(brandId).map(coordinateResponse -> {
                    Response<List<ChartIndustryModel>> result = new Response<>();
                    List<ChartIndustry> temp = coordinateResponse.getData();
                    List<ChartIndustryModel> viewModels = null;
                    if (temp != null) {
                        viewModels = new ArrayList<>();
                        List<ChartIndustryModel> unacceptableList = new ArrayList<>();
                        for (ChartIndustry bi : temp) {
                            StringBuilder marker = new StringBuilder();
                            ChartIndustryModel other = new ChartIndustryModel();
                            String coordinate = bi.getCoordinate();
                            // The coordinate is an industry code; a missing dictionary entry or an
                            // empty name falls back to "未知".
                            DictIndustry industry = DictHelper.getIndustry(coordinate);
                            String name = "未知";
                            if (industry != null && !TextUtils.isEmpty(industry.getName())) {
                                name = industry.getName();
                            }
                            // the axis label is shortened, the marker keeps the full name
                            other.setxAxisValues(name.length() > 8 ? name.substring(0, 7) + "..." : name);
                            // The shortening above turns a 12-character name into its first 7
                            // characters plus "...", while an 8-character name stays whole. The
                            // industryCv1 code supplies a parent industry name that is used only
                            // in the marker.
                            DictIndustry industry2 = DictHelper.getIndustry(bi.getIndustryCv1());
                            String industryName = "";
                            if (industry2 != null && !TextUtils.isEmpty(industry2.getName())) {
                                industryName = industry2.getName();
                            }
                            // The marker's first line is "parent-name" when the parent is known
                            // and just the name otherwise; parent A and name B give "A-B".
                            if (TextUtils.isEmpty(industryName)) {
                                marker.append(name).append('\n');
                            } else {
                                marker.append(industryName).append('-').append(name).append('\n');
                            }
                            String count = bi.getCount();
                            int countValue = 0;
                            // An empty or non-integer count becomes 0 and is written into the
                            // marker as 0 as well.
                            if (!TextUtils.isEmpty(count) && isInteger(count)) {
                                countValue = Integer.parseInt(count);
                            }
                            other.setLineValues(countValue);

                            marker.append("数量：").append(countValue).append('\n');
                            String money = bi.getMoney();
                            float m = 0;
                            // Here money is parsed as any float and a parse failure leaves 0, so
                            // "100.5" is accepted, unlike in the trend chart; the bar is then
                            // scaled down by 1,000,000.
                            if (!TextUtils.isEmpty(money)) {
                                try {
                                    m = Float.parseFloat(money);
                                } catch (NumberFormatException ignored) {
                                }
                            }
                            other.setBarValues(m / (100 * 10000));

                            // The marker's amount line is formatted from the raw money string,
                            // with null replaced by "0".
                            marker.append("金额：").append(AmountUtils.formatAmount(bi.getMoney() == null ? "0" : bi.getMoney()));
                            other.setMarker(marker.toString());
                            // This compares the possibly shortened label; "未知" has 2 characters
                            // and is never cut, so fallback entries are always caught here.
                            if (other.getxAxisValues().equals("未知")) {
                                unacceptableList.add(other);
                            } else {
                                viewModels.add(other);
                            }
                        }

                        // Unknown entries go after the named ones, and each group keeps the
                        // response order.
                        viewModels.addAll(unacceptableList);
                    }

                    // viewModels stays null when the response has no data.
                    result.setData(viewModels);
                    convertResponse(coordinateResponse, result, viewModels);
                    return result;
                }), new OnResponseListener<List<ChartIndustryModel>>() {
            @Override
            public void onNext(List<ChartIndustryModel> industryPrefViewModels) {
                if (!isViewAttached())
                    return;

                // A null or empty list leaves the preference chart unset.
                if (industryPrefViewModels != null && industryPrefViewModels.size() != 0) {
                    IndustryPrefModel industryPrefModel = new IndustryPrefModel();
                    industryPrefModel.setData(industryPrefViewModels);
                    getView().setPreferenceData(industryPrefModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached())
                    return;
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * 轮次偏好
     *
     * @param brandId
     */
    public void getRoundData(String brandId) {
        makeApiCall(ApiClient.getBrandService()
                .getRoundData(brandId)
                .map(listResponse -> {
                    Response<List<ChartViewModel>> data = new Response<>();

                    List<ChartViewModel> viewModels = null;
                    List<ChartViewModel> unacceptableList = null;
                    List<ChartItem> temp = listResponse.getData();
                    if (temp != null) {
                        viewModels = new ArrayList<>();
                        unacceptableList = new ArrayList<>();

                        for (ChartItem bi : temp) {
                            ChartViewModel other = new ChartViewModel();

                            String coordinate = bi.getCoordinate();
                            // A coordinate that is not a whole number, or a code with no
                            // dictionary name, gets the "未知" label.
                            if (!TextUtils.isEmpty(coordinate) && isInteger(coordinate)) {
                                String label = DictHelper.getRoundName(Integer.parseInt(coordinate));
                                if (label == null) {
                                    label = "未知";
                                }
                                other.setxAxisValues(label);
                            } else {
                                other.setxAxisValues("未知");
                            }

                            String money = bi.getMoney();
                            // Money is parsed here without the integer check; a non-empty value is
                            // divided by 1,000,000, so "3000000" gives a bar of 3.0.
                            if (!TextUtils.isEmpty(money)) {
                                float m = Float.parseFloat(money) / (100 * 10000);
                                other.setBarValues(m);
                            } else {
                                other.setBarValues(0);
                            }

                            String count = bi.getCount();
                            if (!TextUtils.isEmpty(count) && isInteger(count)) {
                                int c = Integer.parseInt(count);
                                other.setLineValues(c);
                            } else {
                                other.setLineValues(0);
                            }

                            // Splitting into two lists puts unknown rounds last while keeping each
                            // group in response order.
                            if (other.getxAxisValues().equals("未知")) {
                                unacceptableList.add(other);
                            } else {
                                viewModels.add(other);
                            }
                        }
                    }
                    // unacceptableList is non-null only when viewModels is, so this guard also
                    // keeps addAll off a null viewModels. With no data in the response, viewModels
                    // stays null.
                    if (unacceptableList != null && unacceptableList.size() > 0) {
                        viewModels.addAll(unacceptableList);
                    }
                    data.setData(viewModels);
                    convertResponse(listResponse, data, viewModels);
                    return data;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> viewModels) {
                if (!isViewAttached())
                    return;

                if (viewModels != null && viewModels.size() != 0) {
                    OrgRoundViewModel orgRoundViewModel = new OrgRoundViewModel();
                    orgRoundViewModel.setData(viewModels);
                    getView().setOrgRoundData(orgRoundViewModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached())
                    return;
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * 投资地域
     *
     * @param brandId
     */
    public void getAreaData(String brandId) {
        makeApiCall(ApiClient.getBrandService()
                .getAreaData(brandId)
                .map(listResponse -> {
                    Response<List<ChartViewModel>> data = new Response<>();

                    List<ChartViewModel> viewModels = null;
                    List<ChartViewModel> unacceptableList = null;
                    List<ChartItem> temp = listResponse.getData();
                    if (temp != null) {
                        viewModels = new ArrayList<>();
                        unacceptableList = new ArrayList<>();

                        for (ChartItem bi : temp) {
                            ChartViewModel other = new ChartViewModel();
                            String coordinate = bi.getCoordinate();
                            if (!TextUtils.isEmpty(coordinate)) {
                                String label = DictHelper.getAreaName(bi.getCoordinate());
                                if (label == null) {
                                    label = "未知";
                                }
                                other.setxAxisValues(label);
                            } else {
                                other.setxAxisValues("未知");
                            }

                            String money = bi.getMoney();
                            if (!TextUtils.isEmpty(money)) {
                                // The same 1,000,000 scaling applies, so "500000" gives a bar of
                                // 0.5.
                                float m = Float.parseFloat(money) / (100 * 10000);
                                other.setBarValues(m);
                            } else {
                                other.setBarValues(0);
                            }

                            String count = bi.getCount();
                            if (!TextUtils.isEmpty(count) && isInteger(count)) {
                                int c = Integer.parseInt(count);
                                other.setLineValues(c);
                            } else {
                                other.setLineValues(0);
                            }

                            if (other.getxAxisValues().equals("未知")) {
                                unacceptableList.add(other);
                            } else {
                                viewModels.add(other);
                            }
                        }
                    }
                    // Same guard as in the round chart. viewModels is non-null whenever this list
                    // is.
                    if (unacceptableList != null && unacceptableList.size() > 0) {
                        viewModels.addAll(unacceptableList);
                    }
                    data.setData(viewModels);
                    convertResponse(listResponse, data, viewModels);
                    return data;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> viewModels) {
                if (!isViewAttached())
                    return;

                if (viewModels != null && viewModels.size() != 0) {
                    BrandAreaViewModel brandAreaViewModel = new BrandAreaViewModel();
                    brandAreaViewModel.setData(viewModels);
                    getView().setAreaData(brandAreaViewModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached())
                    return;
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * 投资事件
     *
     * @param brandId
     */
    public void getInvestEventData(String brandId) {
        makeApiCall(ApiClient.getBrandService()
                .getInvestEventData(brandId, 1, 20, "-finallyTime")
                .map(pageResponse -> {
                    Response<Pagination<BrandInvestEventViewModel>> data = new Response<>();
                    List<BrandInvestEventViewModel> viewModels = null;
                    Pagination<InvestEventItem> pagination = pageResponse.getData();
                    if (pagination != null) {
                        List<InvestEventItem> temp = pagination.getResultData();
                        if (temp != null) {
                            viewModels = new ArrayList<>();
                            for (InvestEventItem bi : temp) {
                                BrandInvestEventViewModel other = new BrandInvestEventViewModel();
                                other.setCompanyId(bi.getCompanyId());
                                other.setCompanyEnableClick(bi.getCompanyEnableClick());
                                // getOrderName receives the short name, the international short
                                // name, the full name and the international full name, in that
                                // order.
                                other.setName(Utils.getOrderName(bi.getShortName(), bi.getIntShortName(), bi.getFullName(), bi.getIntFullName()));
                                other.setEventEnableClick(bi.getEventEnableClick());
                                other.setLogo(Utils.getRealUrl(bi.getLogo()));
                                other.setTime(Utils.formatDateMillis(bi.getTransactionDate()));
                                other.setEventId(bi.getEventId());
                                other.setEventType(bi.getEventType());
                                other.setIpoTypeName(bi.getIpoTypeName());
                                String money = Utils.formatAmount(bi.getAmountActual(), bi.getCurrencyType(), bi.getTradeMagnitude());
                                other.setMoney(money);
                                other.setRound(Utils.getRoundStr(DictHelper.getRoundName(bi.getInvestRound())));
                                viewModels.add(other);
                            }
                        }
                    }

                    // Unlike the chart methods, data gets no setData call before convertResponse;
                    // viewModels, possibly null, is passed in only here.
                    convertResponse(pageResponse, data, viewModels);
                    return data;
                }), new OnResponseListener<Pagination<BrandInvestEventViewModel>>() {
            @Override
            public void onNext(Pagination<BrandInvestEventViewModel> viewModels) {
                if (!isViewAttached())
                    return;

                // Only a null page is skipped; a page whose result list is null is still passed
                // on, together with its total count.
                if (viewModels == null) {
                    return;
                }
                getView().setInvestEventData(viewModels.getResultData(), viewModels.getTotalCount());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached())
                    return;
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * An optional sign followed by one or more digits.
     */
    public static boolean isInteger(String str) {
        // Because of the +, at least one digit is required, so the empty string and a lone sign do
        // not match while "-12" does. The chart code above relies on this before calling
        // Integer.parseInt.
        return Pattern.compile("^[-\\+]?[\\d]+$").matcher(str).matches();
    }
}
