/*
 * Loads one page of companies in an industry chain, filtered by a tab index, and turns each server
 * item into a display-ready IndustryCompanyViewModel. getData translates ipoType into two lists of
 * status codes and builds a ChainCompanySearch holding the page index, chain code and both lists.
 * It maps the reply's items to view models, passes them to convertResponse to form the result, and
 * delivers the page through the inherited makeApiCall. The view receives either setData with the
 * page and total count, or onLoadDataError with the page. View calls happen only while a view is
 * attached.
 */
package cn.com.gardetix.modules.industrychain.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.industrychain.ChainCompanyItem;
import cn.com.gardetix.data.model.industrychain.IndustryCompanyViewModel;
import cn.com.gardetix.data.model.searchoptions.ChainCompanySearch;
import cn.com.gardetix.data.model.searchoptions.ChainCompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class IndustryCompanyListPresenter extends RxPresenter<ListMvpView<IndustryCompanyViewModel>> {

    /**
     * ipoType 0 sends company statuses 1 to 5 plus finance statuses 1 and 2. Values 1 to 4 each
     * send one company status, 5 and 6 each send one finance status, and any other value sends
     * both lists empty.
     */
    public void getData(String chainCode, int page, int ipoType) {
        List<Integer> companyStatus = new ArrayList<>();
        List<Integer> companyFinanceStatus = new ArrayList<>();
        // maps the selected filter tab to company status / finance status codes
        switch (ipoType) {
            // Status 4 is requested only here; no single-tab case maps to it.
            case 0: {
                companyStatus.add(1);
                companyStatus.add(2);
                companyStatus.add(3);
                companyStatus.add(4);
                companyStatus.add(5);

                companyFinanceStatus.add(1);
                companyFinanceStatus.add(2);
                break;
            }
            case 1: {
                companyStatus.add(1);
                break;
            }
            case 2: {
                companyStatus.add(2);
                break;
            }
            case 3: {
                companyStatus.add(3);
                break;
            }
            // Tab 4 maps to status 5, not 4.
            case 4: {
                companyStatus.add(5);
                break;
            }
            case 5: {
                companyFinanceStatus.add(1);
                break;
            }
            case 6: {
                companyFinanceStatus.add(2);
                break;
            }
            default: {
                break;
            }
        }

        ChainCompanySearch search = new ChainCompanySearch();
        // Only the page index is set on PageParam; the page size is left at PageParam's default.
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(page);
        search.setPageParam(pageParam);
        ChainCompanySearchOptions options = new ChainCompanySearchOptions();
        options.setChainCode(chainCode);
        options.setCompanyStatus(companyStatus);
        options.setCompanyFinanceStatus(companyFinanceStatus);
        search.setSearchOption(options);
        Observable<Response<Pagination<IndustryCompanyViewModel>>> observable = ApiClient.getIndustryChainService()
                .getChainCompanyList(search).map(source -> {
                    Response<Pagination<IndustryCompanyViewModel>> result = new Response<>();
                    Pagination<ChainCompanyItem> data = source.getData();
                    List<IndustryCompanyViewModel> list = new ArrayList<>();
                    if (data != null) {
                        List<ChainCompanyItem> resultData = data.getResultData();
                        if (resultData != null) {
                            for (ChainCompanyItem chainCompanyItem : resultData) {
                                IndustryCompanyViewModel model = new IndustryCompanyViewModel();
                                model.setCompanyId(chainCompanyItem.getCompanyId());
                                model.setEnableClick(chainCompanyItem.getEnableClick());
                                model.setCompanyIsIpo(chainCompanyItem.getCompanyIsIpo());
                                model.setLogo(Utils.getRealUrl(chainCompanyItem.getLogo()));
                                String companyName = Utils.getOrderName(chainCompanyItem.getShortName(),
                                        chainCompanyItem.getIntShortName(), chainCompanyItem.getFullName(),
                                        chainCompanyItem.getIntFullName());
                                //互联网企业名称可能带html标签需要移除直接显示
                                companyName = ViewUtils.removeHtmlTags(companyName);
                                // A name that is empty after the tags are stripped is shown as
                                // "***".
                                if (TextUtils.isEmpty(companyName)) {
                                    companyName = "***";
                                }
                                model.setName(companyName);
                                model.setAttentionStatus(chainCompanyItem.getAttentionStatus());
                                String round = DictHelper.getRoundName(chainCompanyItem.getInvestRound());
                                round = Utils.getRoundStr(round);
                                // An empty round and the string "轮次未披露" are both replaced by
                                // "未披露", so the view shows a single placeholder for an unknown
                                // round.
                                if (TextUtils.isEmpty(round) || "轮次未披露".equals(round)) {
                                    round = "未披露";
                                }
                                model.setRound(round);
                                // Valuation and income are formatted with fixed arguments 2 and 0,
                                // whereas the money amount uses the item's own currency type and
                                // magnitude.
                                model.setValuation(Utils.formatAmount(chainCompanyItem.getValuation(), 2, 0));
                                model.setMoney(Utils.formatAmount(chainCompanyItem.getAmountActual(), chainCompanyItem.getCurrencyType(), chainCompanyItem.getTradeMagnitude()));
                                model.setTime(Utils.formatDateMillis(chainCompanyItem.getBeginTime()));
                                model.setIpoTime(Utils.formatDateMillis(chainCompanyItem.getIpoDate()));
                                model.setIncome(Utils.formatAmount(chainCompanyItem.getIncome(), 2, 0));
                                // A P/B value of exactly 0.0 is shown as "未披露" rather than
                                // formatted; peTTM below follows the same rule.
                                String pbMQR = chainCompanyItem.getPbMQR() == 0.0 ? "未披露" : Utils.getMoneyFormat(chainCompanyItem.getPbMQR());
                                model.setPbMQR(pbMQR);
                                String peTTM = chainCompanyItem.getPeTTM() == 0.0 ? "未披露" : Utils.getMoneyFormat(chainCompanyItem.getPeTTM());
                                model.setPeTTM(peTTM);
                                // The view model's ipoType field takes the item's company status
                                // code.
                                model.setIpoType(chainCompanyItem.getCompanyStatus());

                                // The city's full area name is preferred, and the province's name
                                // is the fallback when it is empty. For example, "X-Y" becomes "X
                                // | Y", and "X-未披露" becomes "X | 未披露" and then "X".
                                String cityName = DictHelper.getAreaFullName(chainCompanyItem.getCity());
                                if (TextUtils.isEmpty(cityName)) {
                                    String provinceName = DictHelper.getAreaFullName(chainCompanyItem.getProvince());
                                    model.setAddress(provinceName);
                                } else {
                                    cityName = cityName.replace("-", " | ");
                                    //排除未披露城市
                                    cityName = cityName.replace(" | 未披露", "");
                                    model.setAddress(cityName);
                                }

                                list.add(model);
                            }
                        }
                    }
                    // Runs for every reply, including one with no data, so the result always
                    // carries the source's status.
                    convertResponse(source, result, list);
                    return result;
                });
        makeApiCall(observable, new OnResponseListener<Pagination<IndustryCompanyViewModel>>() {
            @Override
            public void onNext(Pagination<IndustryCompanyViewModel> pagination) {
                // A null pagination skips the view update entirely, and no error is reported
                // either.
                if (isViewAttached() && null != pagination) {
                    List<IndustryCompanyViewModel> list = pagination.getResultData();
                    getView().setData(list, page, pagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e, page);
                }
            }
        });
    }
}
