/*
 * Loads three yearly series for one industry code, financing, mergers and IPOs, and merges them
 * into one shared AnalysisTrendViewModel for the trend view. Each of the three getters runs its
 * own request, maps the rows into ChartViewModel points with an amount as bar and a count as line,
 * and stores the list in its own slot of that model. Every success or failure pushes the whole
 * model to the view, so the requests may finish in any order and the view redraws with whatever
 * series have arrived.
 */
package cn.com.gardetix.modules.industrychain.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.industrychain.AnalysisTrendViewModel;
import cn.com.gardetix.data.model.industrychain.FinancingData;
import cn.com.gardetix.data.model.industrychain.IpoData;
import cn.com.gardetix.data.model.industrychain.MergeData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.industrychain.mvpview.IndustryTrendView;

import java.util.ArrayList;
import java.util.List;

public class IndustryTrendPresenter extends RxPresenter<IndustryTrendView> {

    /**
     * Shared by all three requests: data01 holds financing, data02 mergers and data03 IPOs, and a
     * slot is not touched until its own request succeeds.
     */
    private AnalysisTrendViewModel data = new AnalysisTrendViewModel();

    public void getFinancingData(String code) {
        makeApiCall(ApiClient.getIndustryChainService()
                .getFinancingData(code)
                .map(it -> {
                    // A null response or a null row list returns an empty Response at once,
                    // skipping convertResponse.
                    Response<List<ChartViewModel>> result = new Response<>();
                    if (it == null)
                        return result;
                    List<FinancingData> list = it.getData();
                    if (list == null)
                        return result;
                    List<ChartViewModel> modelList = new ArrayList<>();
                    // Inside this loop the name data means the current row, not the shared field.
                    for (FinancingData data : list) {
                        ChartViewModel item = new ChartViewModel();
                        // Rows with no year are labelled 未知 on the x axis instead of being
                        // dropped.
                        if (TextUtils.isEmpty(data.getYear()))
                            item.setxAxisValues("未知");
                        else
                            item.setxAxisValues(data.getYear());
                        // The amount is divided by 10000000000.0 and narrowed to float; for
                        // example 25,000,000,000 gives a bar of 2.5, while the count is plotted
                        // unscaled on the line.
                        item.setBarValues((float) (data.getFinancingAmount() / 10000000000.0));
                        item.setLineValues(data.getFinancingCount());
                        modelList.add(item);
                    }
                    result.setData(modelList);
                    convertResponse(it, result, null);
                    return result;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> list) {
                if (isViewAttached()) {
                    // Only the financing slot changes; the merger and IPO slots keep their last
                    // values.
                    data.setData01(list);
                    getView().setTrendData(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (isViewAttached()) {
                    // On failure the model is sent unchanged, so the view still renders the series
                    // already loaded.
                    getView().setTrendData(data);
                }
            }
        });
    }

    public void getMergeData(String code) {
        makeApiCall(ApiClient.getIndustryChainService()
                .getMergeData(code)
                .map(it -> {
                    Response<List<ChartViewModel>> result = new Response<>();
                    if (it == null)
                        return result;
                    List<MergeData> list = it.getData();
                    if (list == null)
                        return result;
                    List<ChartViewModel> modelList = new ArrayList<>();
                    // Same mapping as the financing series, reading the merger amount and count
                    // instead.
                    for (MergeData data : list) {
                        ChartViewModel item = new ChartViewModel();
                        if (TextUtils.isEmpty(data.getYear()))
                            item.setxAxisValues("未知");
                        else
                            item.setxAxisValues(data.getYear());
                        item.setBarValues((float) (data.getMergeAmount() / 10000000000.0));
                        item.setLineValues(data.getMergeCount());
                        modelList.add(item);
                    }
                    result.setData(modelList);
                    convertResponse(it, result, null);
                    return result;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> list) {
                if (isViewAttached()) {
                    // Fills the merger slot and resends the full model.
                    data.setData02(list);
                    getView().setTrendData(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (isViewAttached()) {
                    getView().setTrendData(data);
                }
            }
        });
    }

    public void getIpoData(String code) {
        makeApiCall(ApiClient.getIndustryChainService()
                .getIpoData(code)
                .map(it -> {
                    Response<List<ChartViewModel>> result = new Response<>();
                    if (it == null)
                        return result;
                    List<IpoData> list = it.getData();
                    if (list == null)
                        return result;
                    List<ChartViewModel> modelList = new ArrayList<>();
                    for (IpoData data : list) {
                        ChartViewModel item = new ChartViewModel();
                        if (TextUtils.isEmpty(data.getYear()))
                            item.setxAxisValues("未知");
                        else
                            item.setxAxisValues(data.getYear());
                        // Scaled like the other series: an IPO amount of 5,000,000,000 becomes a
                        // bar of 0.5.
                        item.setBarValues((float) (data.getIpoAmount() / 10000000000.0));
                        item.setLineValues(data.getIpoCount());
                        modelList.add(item);
                    }
                    result.setData(modelList);
                    convertResponse(it, result, null);
                    return result;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> list) {
                if (isViewAttached()) {
                    // Fills the IPO slot and resends the full model.
                    data.setData03(list);
                    getView().setTrendData(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (isViewAttached()) {
                    getView().setTrendData(data);
                }
            }
        });
    }
}
