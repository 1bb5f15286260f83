/*
 * Loads data for a brand's investor-business screen: a fund type chart, an investment direction
 * chart with percentage shares, and a paged fund list. Each public method maps one brand-service
 * response to view models inside map, then hands it with a listener to makeApiCall. The listeners
 * skip detached views and null results and pass wrapper models or lists to
 * BrandInvestorBusinessView, while errors go to onLoadDataError. Only the direction chart runs
 * initData, which fills bar values from the counts once the whole list is built.
 */
package cn.com.gardetix.modules.brand.presenter;

import android.graphics.Color;
import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.brand.BrandFundDireItem;
import cn.com.gardetix.data.model.brand.BrandFundDireViewModel;
import cn.com.gardetix.data.model.brand.BrandFundListItem;
import cn.com.gardetix.data.model.brand.BrandFundListViewModel;
import cn.com.gardetix.data.model.brand.BrandFundTypeItem;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.FundTypeViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.brand.mvpview.BrandInvestorBusinessView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BrandInvestorBusinessPresenter extends RxPresenter<BrandInvestorBusinessView> {

    public BrandInvestorBusinessPresenter() {
    }

    /**
     * 基金类型
     *
     * @param brandId
     */
    public void getFundTypeData(String brandId) {
        makeApiCall(ApiClient
                .getBrandService()
                .getFundTypeData(brandId)
                .map(listResponse -> {
                    Response<List<ChartViewModel>> data = new Response<>();
                    List<BrandFundTypeItem> temp = listResponse.getData();
                    List<ChartViewModel> viewModels = new ArrayList<>();
                    if (temp != null) {
                        for (BrandFundTypeItem bi : temp) {
                            ChartViewModel other = new ChartViewModel();
                            String ss = DictHelper.getCommonDictName("fundType", bi.getFundType());
                            // A type with no dictionary name shows as "未披露", so unmapped codes
                            // still get an entry.
                            if (TextUtils.isEmpty(ss)) {
                                ss = "未披露";
                            }
                            other.setxAxisValues(ss);
                            other.setLineValues(bi.getCount());

                            viewModels.add(other);
                        }
                    }

                    data.setData(viewModels);
                    convertResponse(listResponse, data, viewModels);

                    return data;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> viewModels) {
                if (!isViewAttached())
                    return;
                if (viewModels == null)
                    return;

                FundTypeViewModel fundTypeViewModel = new FundTypeViewModel();
                fundTypeViewModel.setData(viewModels);
                getView().setFundTypeData(fundTypeViewModel);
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
     * 投资方向
     *
     * @param brandId
     */
    public void getFundDireData(String brandId) {
        makeApiCall(ApiClient
                .getBrandService()
                .getFundDireData(brandId)
                .map(listResponse -> {
                    Response<List<ChartViewModel>> data = new Response<>();
                    List<BrandFundDireItem> temp = listResponse.getData();
                    List<ChartViewModel> viewModels = new ArrayList<>();
                    if (temp != null) {
                        for (BrandFundDireItem bi : temp) {
                            ChartViewModel other = new ChartViewModel();
                            DictIndustry industry = DictHelper.getIndustry(bi.getIndustryCv1());
                            String ss = industry == null ? null : industry.getName();
                            if (TextUtils.isEmpty(ss)) {
                                ss = "未披露";
                            }
                            other.setxAxisValues(ss);
                            other.setLineValues(bi.getCount());
                            viewModels.add(other);
                        }
                        // initData must run after the loop, because each share needs the total of
                        // all counts; it is skipped when the response has no data, which leaves an
                        // empty list.
                        initData(viewModels);
                    }

                    data.setData(viewModels);
                    convertResponse(listResponse, data, viewModels);

                    return data;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> fundDire) {
                if (!isViewAttached())
                    return;

                if (fundDire == null)
                    return;

                BrandFundDireViewModel brandFundDireViewModel = new BrandFundDireViewModel();
                brandFundDireViewModel.setData(fundDire);
                getView().setFundDireData(brandFundDireViewModel);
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
     * 基金列表
     *
     * @param brandId
     */
    public void getBrandFundListData(String brandId, final int page) {
        makeApiCall(ApiClient
                .getBrandService()
                .getFundListData(brandId, page, 20)
                .map(listResponse -> {
                    Response<Pagination<BrandFundListViewModel>> data = new Response<>();
                    List<BrandFundListViewModel> viewModels = null;
                    Pagination<BrandFundListItem> pagination = listResponse.getData();
                    if (pagination != null) {
                        List<BrandFundListItem> temp = pagination.getResultData();
                        if (temp != null) {
                            viewModels = new ArrayList<>();
                            for (BrandFundListItem bi : temp) {
                                BrandFundListViewModel other = new BrandFundListViewModel();
                                other.setCompanyId(bi.getFundCompanyId());
                                // Unlike the type chart, the dictionary result is stored as
                                // returned, with no "未披露" fallback.
                                String ss = DictHelper.getCommonDictName("fundType", bi.getFundType());
                                other.setType(ss);
                                other.setName(Utils.getOrderName(bi.getFundShortName(), bi.getFundFullName(), bi.getIntFundShortName(), bi.getIntFundFullName()));
                                other.setEnableClick(bi.getEnableClick());
                                int color;
                                // Only an enableClick of exactly 1 gets the #043B8F text color;
                                // any other value, 0 included, gets #333333.
                                if (bi.getEnableClick() == 1) {
                                    color = Color.parseColor("#043B8F");
                                } else {
                                    color = Color.parseColor("#333333");
                                }
                                other.setColor(color);
                                viewModels.add(other);
                            }
                        }
                    }
                    convertResponse(listResponse, data, viewModels);

                    return data;
                }), new OnResponseListener<Pagination<BrandFundListViewModel>>() {
            @Override
            public void onNext(Pagination<BrandFundListViewModel> viewModels) {
                if (!isViewAttached())
                    return;
                if (viewModels == null)
                    return;

                // A page whose result list is null is still forwarded, along with the requested
                // page and the total count.
                getView().setFundListData(viewModels.getResultData(), page, viewModels.getTotalCount());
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
     * Matches an optional + or - followed by zero or more digits, so "-42" matches, "3.5" does
     * not, and the empty string matches too.
     */
    public static boolean isInteger(String str) {
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(str).matches();
    }

    // stores each item's share of the total count, in percent, as its bar value
    private void initData(List<ChartViewModel> viewModels) {
        // Two passes: the first sums all counts and the second divides each count by that sum. For
        // counts 3 and 1 the sum is 4, giving bar values 75.0 and 25.0. Because dataSum is a
        // float, the division is never integer division. An empty list leaves both loops idle.
        int dataCount = viewModels.size();
        float dataSum = 0f;
        for (int i = 0; i < dataCount; i++) {
            dataSum += viewModels.get(i).getLineValues();
        }

        for (int i = 0; i < dataCount; i++) {
            ChartViewModel groupPieViewModel = viewModels.get(i);
            float val = groupPieViewModel.getLineValues() / dataSum * 100;
            groupPieViewModel.setBarValues(val);
        }
    }
}
