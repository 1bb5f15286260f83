/*
 * Loads one page of new-issue deals and turns each raw item into the event row view model used by
 * the list view. getData builds the paged search. The mapped call converts every item through
 * toViewModel and rebuilds the response with convertResponse. The listener forwards the converted
 * page with its total count, or the error, together with the requested page, unless the view has
 * detached. toViewModel uses the IPO raise total as the amount and builds its content from the IPO
 * time, listing type and exchange code.
 */
package cn.com.gardetix.modules.deals.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.deals.EventItemViewModel;
import cn.com.gardetix.data.model.deals.NewIssueItem;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.searchoptions.NewIssueSearch;
import cn.com.gardetix.data.model.searchoptions.NewIssueSearchOptions;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NewIssueDealsPresenter extends RxPresenter<ListMvpView<EventItemViewModel>> {

  /**
   * page is captured by the listener, so results and errors are matched to the page index
   * requested here.
   */
  public void getData(int page, NewIssueSearchOptions options) {
    NewIssueSearch search = new NewIssueSearch();
    PageParam pageParam = new PageParam();
    pageParam.setPageIndex(page);
    search.setPageParam(pageParam);
    search.setSearchOption(options);

    makeApiCall(ApiClient.getDealService().getNewIssueList(search)
        .map(stringPaginationResponse -> {//数据装换
          Response<Pagination<EventItemViewModel>> result = new Response<>();
          Pagination<NewIssueItem> resultData = stringPaginationResponse.getData();
          List<EventItemViewModel> data = new ArrayList<>();
          // A null payload or null result list leaves the list empty rather than failing in the
          // loop.
          if (resultData != null) {
            List<NewIssueItem> resultDataResultData = resultData.getResultData();
            if (resultDataResultData != null) {
              for (NewIssueItem item : resultDataResultData) {
                data.add(toViewModel(item));
              }
            }
          }
          convertResponse(stringPaginationResponse, result, data);
          return result;
        })
        , new OnResponseListener<Pagination<EventItemViewModel>>() {
  @Override public void onNext(Pagination<EventItemViewModel> data) {
    if (!isViewAttached() || data == null) {
    return;
    }
    getView().setData(data.getResultData(), page, data.getTotalCount());
  }

  // super.onError always runs first. Only the view notification is skipped when no view is
  // attached.
  @Override public void onError(Throwable e) {
    super.onError(e);
    if (!isViewAttached()) {
    return;
    }
    getView().onLoadDataError(e, page);
  }
});
  }

  private EventItemViewModel toViewModel(NewIssueItem item) {
    EventItemViewModel viewModel = new EventItemViewModel();
    viewModel.setEventId(item.getEventId());
    viewModel.setCompanyId(item.getCompanyId());
    viewModel.setCompanyEnableClick(item.getCompanyEnableClick());
    viewModel.setEnableClick(item.getEnableClick());
    viewModel.setSimpleDesc(item.getSimpleDesc());
    viewModel.setLogo(Utils.getRealUrl(item.getLogo()));

    //公司名字
    String companyName = Utils.getOrderName(item.getShortName(), item.getIntShortName(),
        item.getFullName(), item.getIntFullName());
    companyName = ViewUtils.removeHtmlTags(companyName);
    viewModel.setCompanyName(TextUtils.isEmpty(companyName) ? "***" : companyName);

    //行业
    String industryCv1 = item.getIndustryCv1();
    String industryCv2 = item.getIndustryCv2();
    DictIndustry cv1Name;
    // The industry comes from industryCv2 when non-empty, otherwise from industryCv1. A null
    // lookup result shows as an empty string.
    if (!TextUtils.isEmpty(industryCv2) ) {
      cv1Name = DictHelper.getIndustry(industryCv2);
    }else {
      cv1Name = DictHelper.getIndustry(industryCv1);
    }
    viewModel.setIndustry(cv1Name == null ? "" : cv1Name.getName());

    //交易规模
    double amount = item.getIpoRaisTotal();
    int currencyType = item.getCurrencyType();
    String currencyName = DictHelper.getCommonDictName("currencyType", currencyType);
    String currency = Utils.getCurrencySymbol(currencyName);
    // The amount here is the IPO raise total, and a value of 0 drops the currency symbol so only
    // formatAmount's text remains.
    currency = amount == 0 ? "" : currency;

    String money = Utils.formatAmount(amount, currencyType, item.getTradeMagnitude(), false);
    viewModel.setAmount(currency + money);

    //股票代码
    String time = Utils.getTime(item.getIpoTime());
    String exchange = DictHelper.getCommonDictName("ipoType",item.getIpoType());
    String exchangeShortName = DictHelper.getCommonDictName("exchangeShortName", item.getExchange());
    // The stock code is appended only when both the exchange short name and the code are
    // non-empty, e.g. ABC and 123 give ABC:123.
    if (!TextUtils.isEmpty(exchangeShortName) && !TextUtils.isEmpty(item.getStockCode())) {
      exchangeShortName += ":" + item.getStockCode();
    }

    List<String> contentList = new ArrayList<>();
    contentList.add(time);
    contentList.add(exchange);
    contentList.add(exchangeShortName);
    // Time, listing type and the exchange text are joined with a full-width space.
    viewModel.setContent(TextUtils.join("　", contentList));
    return viewModel;
  }
}
