/*
 * Builds one BrandDetail for a brand by chaining six API requests strictly one after another:
 * basic info, business statistics, team data, then invest, LP invest and FA invest statistics.
 * Each success stores its part on the shared brandDetail and only then starts the next request.
 * The view receives onSuccess after the last step, with all six parts filled. Any failure ends the
 * chain there and reports onFailure, so the view is never handed a partly filled detail. View
 * callbacks happen only while the view is attached.
 */
package cn.com.gardetix.modules.brand.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.brand.BrandBasicInfo;
import cn.com.gardetix.data.model.brand.BrandBusinessStatistic;
import cn.com.gardetix.data.model.brand.BrandDetail;
import cn.com.gardetix.data.model.brand.BrandFaInvestStatistic;
import cn.com.gardetix.data.model.brand.BrandInvestStatistic;
import cn.com.gardetix.data.model.brand.BrandLpInvestStatistic;
import cn.com.gardetix.data.model.brand.BrandTeamModel;
import cn.com.gardetix.data.service.BrandService;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.brand.mvpview.BrandDetailView;

public class BrandDetailPresenter extends RxPresenter<BrandDetailView> {

    /**
     * Replaced at the start of each getData call, and every step of the chain writes its part into
     * whichever instance is current.
     */
    private BrandDetail brandDetail;

    private BrandService brandService = ApiClient.getBrandService();

    public BrandDetailPresenter() {
    }

    /**
     * The accumulator is reset before the first request so that parts from an earlier brand do not
     * carry over into this result.
     */
    public void getData(String brandId) {
        brandDetail = new BrandDetail();
        getBasicInfo(brandId);
    }

    private void getBasicInfo(String brandId) {
        makeApiCall(brandService.getBasicInfo(brandId), new OnResponseListener<BrandBasicInfo>() {
            @Override
            public void onNext(BrandBasicInfo data) {
                brandDetail.setBasicInfo(data);
                // The next request starts only from onNext, which keeps the six calls in order;
                // each listener captures brandId from the enclosing method.
                getBusinessStatistic(brandId);
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's onError runs first; the view is told only if still attached,
                // since a response can arrive after the view has gone.
                super.onError(e);
                if (isViewAttached())
                    getView().onFailure(e);
            }
        });
    }

    private void getBusinessStatistic(String brandId) {
        makeApiCall(brandService.getBusinessStatistic(brandId), new OnResponseListener<BrandBusinessStatistic>() {
            @Override
            public void onNext(BrandBusinessStatistic data) {
                brandDetail.setBusinessStatistic(data);
                getTeam(brandId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached())
                    getView().onFailure(e);
            }
        });
    }

    private void getTeam(String brandId) {
        // The arguments 1 and 3 select a page of paginated team data, and the whole Pagination
        // object is stored on the detail.
        makeApiCall(brandService.getBrandTeamData(brandId, 1, 3), new OnResponseListener<Pagination<BrandTeamModel>>() {
            @Override
            public void onNext(Pagination<BrandTeamModel> data) {
                brandDetail.setTeamData(data);
                getInvestStatistic(brandId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached())
                    getView().onFailure(e);
            }
        });
    }

    private void getInvestStatistic(String brandId) {
        makeApiCall(brandService.getInvestStatistic(brandId), new OnResponseListener<BrandInvestStatistic>() {
            @Override
            public void onNext(BrandInvestStatistic data) {
                brandDetail.setInvestStatistic(data);
                getLpInvestStatistic(brandId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached())
                    getView().onFailure(e);
            }
        });
    }

    private void getLpInvestStatistic(String brandId) {
        makeApiCall(brandService.getLpInvestStatistic(brandId), new OnResponseListener<BrandLpInvestStatistic>() {
            @Override
            public void onNext(BrandLpInvestStatistic data) {

                brandDetail.setLpInvestStatistic(data);
                getFaInvestStatistic(brandId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached())
                    getView().onFailure(e);
            }
        });
    }

    private void getFaInvestStatistic(String brandId) {
        makeApiCall(brandService.getFaInvestStatistic(brandId), new OnResponseListener<BrandFaInvestStatistic>() {
            @Override
            public void onNext(BrandFaInvestStatistic data) {

                brandDetail.setFaInvestStatistic(data);

                // Last link of the chain: brandDetail now holds all six parts, and this is the
                // only place it is passed to the view.
                if (isViewAttached())
                    getView().onSuccess(brandDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached())
                    getView().onFailure(e);
            }
        });
    }
}
