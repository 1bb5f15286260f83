/*
 * Loads one page of exit deals from the deal service and turns each raw item into a list-row view
 * model for the attached list view. getData builds the paged search request. A map step inside the
 * call runs toViewModel on every returned item and repacks the result through convertResponse. The
 * listener then hands the converted page, or the error, to the view together with the page number
 * that was requested, and skips the view once it is detached.
 */
package cn.com.gardetix.modules.deals.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.deals.ExitsItem;
import cn.com.gardetix.data.model.deals.ExitsItemViewModel;
import cn.com.gardetix.data.model.searchoptions.ExitsSearch;
import cn.com.gardetix.data.model.searchoptions.ExitsSearchOptions;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ExitsDealsPresenter extends RxPresenter<ListMvpView<ExitsItemViewModel>> {

  /**
   * The listener below captures page, so data and errors are reported against the page that was
   * asked for here, whatever a later call requests.
   */
  public void getData(int page, ExitsSearchOptions options) {
    ExitsSearch search = new ExitsSearch();
    PageParam pageParam = new PageParam();
    pageParam.setPageIndex(page);
    search.setPageParam(pageParam);
    search.setSearchOption(options);

    makeApiCall(ApiClient.getDealService()
        .getExitsList(search)
        .map(stringPaginationResponse -> {//数据装换
          Response<Pagination<ExitsItemViewModel>> result = new Response<>();
          Pagination<ExitsItem> resultData = stringPaginationResponse.getData();
          List<ExitsItemViewModel> data = new ArrayList<>();
          // A null payload or a null result list leaves data empty, so no item is converted and
          // the loop never sees null.
          if (resultData != null) {
            List<ExitsItem> resultDataResultData = resultData.getResultData();
            if (resultDataResultData != null) {
              for (ExitsItem item : resultDataResultData) {
                data.add(toViewModel(item));
              }
            }
          }
          convertResponse(stringPaginationResponse, result, data);
          return result;
        })
    , new OnResponseListener<Pagination<ExitsItemViewModel>>() {
  @Override public void onNext(Pagination<ExitsItemViewModel> data) {
    if (!isViewAttached() || data == null) {
    return;
    }
    getView().setData(data.getResultData(), page, data.getTotalCount());
  }

  // The base listener's onError runs before the attachment check, so it runs even when no view is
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

  private ExitsItemViewModel toViewModel(ExitsItem item) {
    ExitsItemViewModel viewModel = new ExitsItemViewModel();
    viewModel.setEventId(item.getEventId());
    viewModel.setEnableClick(item.getEnableClick());
    viewModel.setInvestRound(item.getInvestRound());
    viewModel.setLogo(Utils.getRealUrl(item.getLogo()));

    //公司名字
    String companyName = Utils.getOrderName(item.getShortName(), item.getIntShortName(),
        item.getFullName(), item.getIntFullName());
    companyName = ViewUtils.removeHtmlTags(companyName);
    viewModel.setCompanyName(TextUtils.isEmpty(companyName) ? "***" : companyName);

    //退出方名字
    String exitSlide = Utils.getOrderName(item.getExitShortName(), item.getExitIntShortName(), item.getExitFullName(), item.getExitIntFullName());
    exitSlide = ViewUtils.removeHtmlTags(exitSlide);
    viewModel.setExitSlide(TextUtils.isEmpty(exitSlide) ? "***" : exitSlide);

    String time = Utils.getTime(item.getTransactionDate());

    //交易类型名称
    String exitTypeName = DictHelper.getCommonDictName("exitType", item.getExitStatus());
    //回馈资金
    double exitMoney = item.getEffectiveMoney();
    int exitCurrency = item.getExitCurrencyType();

    String currencyName = DictHelper.getCommonDictName("currencyType", exitCurrency);
    String currency = Utils.getCurrencySymbol(currencyName);
    // A zero amount drops the currency symbol. For exitMoney 0 the money text is only what
    // formatAmount returns.
    currency = exitMoney == 0 ? "" : currency;

    //回馈资金
    String money = Utils.formatAmount(exitMoney, exitCurrency, -1, false);
    // formatAmount was given a fixed -1 as its third argument, where the other deal presenters
    // pass the item's trade magnitude.
    money = currency + money;

    // Both an empty result and the literal 金额未披露 collapse to 未披露, which the check below uses to
    // leave the funds segment out entirely.
    money = TextUtils.isEmpty(money) || "金额未披露".equals(money) ? "未披露" : money;
    List<String> contentList = new ArrayList<>();
    contentList.add(time);
    // Time is always the first segment. The exit-type name follows only when the dictionary lookup
    // yields non-empty text.
    if (!TextUtils.isEmpty(exitTypeName)) {
      contentList.add(exitTypeName);
    }
    if (!"未披露".equals(money)) {
      contentList.add("回笼资金：" + money);
    }
    viewModel.setContent(TextUtils.join("　", contentList));
    return viewModel;
  }
}
