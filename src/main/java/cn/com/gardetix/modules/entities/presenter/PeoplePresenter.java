/*
 * Loads one page of people through the entities service's person-list search and maps each result
 * to a PeopleViewModel for a paged list view. When the first page is loaded with default search
 * options, the mapped list is also written asynchronously to the Reservoir file cache under
 * PEOPLE_LIST. Errors are reported to the view along with the page number that failed.
 */
package cn.com.gardetix.modules.entities.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.entities.PeopleItem;
import cn.com.gardetix.data.model.entities.PeopleViewModel;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.data.model.searchoptions.PeopleSearch;
import cn.com.gardetix.data.model.searchoptions.PeopleSearchOptions;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;
import cn.com.gardetix.utils.reservoir.Reservoir;
import cn.com.gardetix.utils.reservoir.ReservoirPutCallback;

import java.util.ArrayList;
import java.util.List;

public class PeoplePresenter extends RxPresenter<ListMvpView<PeopleViewModel>> {

    /**
     * page is the 1-based index put into PageParam. The onNext check below treats page 1 as the
     * first page. page and option are captured by the callbacks, so the result is always matched
     * to the request that produced it.
     */
    public void getData(int page, PeopleSearchOptions option) {
        PeopleSearch search = new PeopleSearch();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(page);
        search.setPageParam(pageParam);
        search.setSearchOption(option);

        makeApiCall(ApiClient.getEntitiesService()
                .getPersonList(search)
                .map(data -> {
                    Response<Pagination<PeopleViewModel>> result = new Response<>();
                    Pagination<PeopleItem> pagination = data.getData();
                    // Always non-null, so a missing pagination or page list reaches the view as an
                    // empty list.
                    List<PeopleViewModel> viewModels = new ArrayList<>();
                    if (pagination != null) {
                        List<PeopleItem> pageData = pagination.getResultData();
                        if (pageData != null) {

                            for (PeopleItem datum : pageData) {
                                PeopleViewModel viewModel = new PeopleViewModel();
                                viewModel.setCompanyId(datum.getCompanyId());
                                viewModel.setPersonId(datum.getPersonId());
                                viewModel.setAvatar(Utils.getRealUrl(datum.getPhotograph()));

                                // Only the Chinese and English names are offered to getOrderName,
                                // with the full-name slots set to null. HTML tags are stripped
                                // from the chosen name afterwards.
                                viewModel.setName(ViewUtils.removeHtmlTags(Utils.getOrderName(datum.getCnName(), datum.getEnName(),
                                        null, null)));

                                // The company label follows the same order of candidates as the
                                // fund names: short, international short, full, then international
                                // full.
                                viewModel.setCompany(Utils.getOrderName(datum.getCompanyShortName(), datum.getCompanyIntShortName(),
                                        datum.getCompanyFullName(), datum.getCompanyIntFullName()));

                                viewModel.setJobTitle(datum.getPosition());
                                viewModel.setAttentionStatus(datum.getAttentionStatus());
                                viewModel.setEnableClick(datum.getEnableClick());
                                viewModels.add(viewModel);
                            }
                        }
                    }
                    convertResponse(data, result, viewModels);
                    return result;
                }), new OnResponseListener<Pagination<PeopleViewModel>>() {
            @Override
            public void onNext(Pagination<PeopleViewModel> pagination) {
                if (isViewAttached()) {
                    if (pagination == null) {
                        return;
                    }
                    List<PeopleViewModel> list = pagination.getResultData();
                    // The page number is passed back so the view can decide whether to replace its
                    // list or append to it.
                    getView().setData(list, page, pagination.getTotalCount());
                    // Only an unfiltered first page is cached. Later pages or filtered searches
                    // would otherwise overwrite the cached list with partial or narrowed data.
                    if (page == 1 && PeopleSearchOptions.isDefault(option) && list != null) {
                        // Both callbacks are empty, so the outcome of the cache write is ignored
                        // and never affects the displayed list.
                        Reservoir.putAsync(Constants.FileCacheKeys.PEOPLE_LIST, list, new ReservoirPutCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailure(Exception e) {

                            }
                        });
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    // The failing page is passed so the view can tell a first-load failure from a
                    // failure while loading more.
                    getView().onLoadDataError(e, page);
                }
            }
        });

    }

}
