/*
 * Fetches one page of industry reports for a keyword and turns each raw report into a display row
 * before it reaches the list view. The map step builds the rows from SearchReportData,
 * convertResponse joins them with the raw response into the result, and the listener passes that
 * page, with its page index and total count, to the attached view.
 */
package cn.com.gardetix.modules.industrychain.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictPublishOrg;
import cn.com.gardetix.data.model.search.SearchReportViewModel;
import cn.com.gardetix.data.model.searchoptions.SearchReportData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class IndustryReportPresenter extends RxPresenter<ListMvpView<SearchReportViewModel>> {
    public void getData(String keyWord, int pageIndex) {
        // The page size is fixed at 20 items per request.
        makeApiCall(ApiClient.getIndustryChainService()
                .getIndustryReport(keyWord, pageIndex, 20)
                .map(it -> {
                    Response<Pagination<SearchReportViewModel>> result = new Response<>();
                    Pagination<SearchReportData> data = it.getData();
                    List<SearchReportViewModel> viewModelList = new ArrayList<>();
                    // A missing page or item list leaves viewModelList empty, and the empty list
                    // still goes to convertResponse.
                    if (data != null) {
                        List<SearchReportData> itemList = data.getResultData();
                        if (itemList != null) {
                            for (SearchReportData item : itemList) {
                                SearchReportViewModel viewModel = new SearchReportViewModel();
                                viewModel.setReportId(item.getReportId());
                                // Only titles carrying an <em> highlight tag are stripped of
                                // markup; other titles, including null or empty ones, are copied
                                // as they are.
                                if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains("<em>")){
                                    viewModel.setTitle(ViewUtils.removeHtmlTags(item.getTitle()));
                                }else {
                                    viewModel.setTitle(item.getTitle());
                                }
                                viewModel.setStartTime(Utils.formatDateMillis(item.getStartTime()));
                                // The publishing organisation codes are turned into a string list
                                // and looked up in the dictionary; the first match's name becomes
                                // the source, and with no match the source stays unset.
                                List<DictPublishOrg> list = DictHelper.getPublishOrgs(Utils.toStringList(item.getPublishOrg()));
                                if (list != null && !list.isEmpty()) {
                                    viewModel.setSource(list.get(0).getName());
                                }
                                viewModelList.add(viewModel);
                            }
                        }
                    }
                    convertResponse(it, result, viewModelList);
                    return result;
                }), new OnResponseListener<Pagination<SearchReportViewModel>>() {
            @Override
            public void onNext(Pagination<SearchReportViewModel> pagination) {
                if (isViewAttached()) {
                    // A null page is ignored, so the view keeps whatever it showed before.
                    if (pagination == null)
                        return;
                    getView().setData(pagination.getResultData(), pageIndex, pagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (isViewAttached()) {
                    getView().onLoadDataError(t, pageIndex);
                }
            }
        });
    }
}
