/*
 * Shows the industry analysis for one chain code as a single list, whose sections are filled by
 * six separate presenter requests. Results come back through the IndustryAnalysisView callbacks.
 * Each callback hands its piece to the adapter, and all except the company count also switch the
 * screen from loading or error to content. Loading runs from lazyLoad, from pull-to-refresh and
 * from the retry button. A failed request switches the screen to the error view, which has a
 * no-permission variant for certain API codes.
 */
package cn.com.gardetix.modules.industrychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiException;
import cn.com.gardetix.data.model.Insight.EventInfoDataViewModel;
import cn.com.gardetix.data.model.industrychain.AnalysisTrendViewModel;
import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.data.model.industrychain.CompanyIpoData;
import cn.com.gardetix.data.model.industrychain.ProvinceCompanyViewModel;
import cn.com.gardetix.data.model.industrychain.ProvinceViewModel;
import cn.com.gardetix.modules.base.LazyFragment;
import cn.com.gardetix.modules.industrychain.adapter.IndustryAnalysisAdapter;
import cn.com.gardetix.modules.industrychain.mvpview.IndustryAnalysisView;
import cn.com.gardetix.modules.industrychain.presenter.IndustryAnalysisPresenter;

import retrofit2.HttpException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class IndustryAnalysisFragment extends LazyFragment
        implements IndustryAnalysisView, OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading)
    ProgressBar loadingView;
    @BindView(R.id.error)
    LinearLayout errorView;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.retry)
    View retry;

    /**
     * Holds an empty string when the arguments lack the key, and stays null when there are no
     * arguments at all.
     */
    private String chainCode;
    private IndustryAnalysisPresenter presenter;
    private IndustryAnalysisAdapter adapter;
    private LinearLayoutManager mManager;

    public static IndustryAnalysisFragment newInstance(String code) {
        Bundle args = new Bundle();
        args.putString("chainCode", code);
        IndustryAnalysisFragment fragment = new IndustryAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        chainCode = bundle.getString("chainCode", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industry_analysis, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        refreshLayout.finishRefresh(true);
        // Only pull-to-refresh is used; this page has no further pages to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        // The presenter must be created and attached before the adapter, which takes it as a
        // constructor argument.
        presenter = new IndustryAnalysisPresenter();
        presenter.attachView(this);
        adapter = new IndustryAnalysisAdapter(presenter, chainCode);
        recyclerView.setHasFixedSize(true);
        mManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(adapter);
        // Retry sends all six requests again and shows the spinner; the first content callback to
        // return replaces the spinner with the list.
        errorView.findViewById(R.id.retry).setOnClickListener(v -> {
            loadData();
            showLoadingView();
        });
    }

    @Override
    public void loadData() {
        // Each request starts without waiting for the others, so their callbacks can arrive in any
        // order.
        presenter.getCompanyCountData(chainCode);
        presenter.getFinancingData(chainCode);
        presenter.getCompanyIpoData(chainCode);
        presenter.getProvinceCompanyData(chainCode, 0);
        presenter.getProvinceData(chainCode, 0);
        presenter.getEventInfo(chainCode, 1);
    }

    @Override
    public void onLoadDataError(Throwable throwable) {
        showErrorView(throwable);
    }

    @Override
    public void setCompanyCountData(ChainCompanyCount data) {
        adapter.setCompanyCountData(data);
    }

    @Override
    public void setTrendData(AnalysisTrendViewModel data) {
        // Trend data scrolls the list back to the first row, so a refresh that delivers new trends
        // starts at the top.
        mManager.scrollToPositionWithOffset(0, 0);
        showContentView();
        adapter.setTrendData(data);
    }

    @Override
    public void setCompanyIpoData(List<CompanyIpoData> data) {
        showContentView();
        adapter.setCompanyIpoData(data);
    }

    @Override
    public void setProvinceCompanyData(ProvinceCompanyViewModel data) {
        showContentView();
        adapter.setProvinceCompanyData(data);
    }

    @Override
    public void setProvinceData(ProvinceViewModel data) {
        showContentView();
        adapter.setProvinceData(data);
    }

    @Override
    public void setEventInfoData(EventInfoDataViewModel data) {
        showContentView();
        // The host activity must be IndustryDetailActivity, because the event section takes its
        // chain name from there.
        adapter.setEventInfoData(data, ((IndustryDetailActivity) getActivity()).getChainName());
    }

    private void showContentView() {
        refreshLayout.finishRefresh();
        refreshLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        refreshLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    public void showErrorView(Throwable error) {
        refreshLayout.finishRefresh(false);
        refreshLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        // An HttpException means the server replied with an error status and selects the server
        // message; any other error shows the network message.
        boolean isHttpError = error instanceof HttpException;
        // Retry and the generic error image are reset first, because an earlier no-permission
        // state may have hidden or replaced them.
        retry.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.ic_state_error);
        errorText.setText(isHttpError ? R.string.error_server : R.string.error_network);

        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            String code = apiException.getCode();
            // An ApiException without a code keeps the generic error display.
            if (code == null) {
                return;
            }
            // Codes 4011, 4012, 4013 and 4014 map to types 3, 2, 0 and 1. All four lead to the
            // same no-permission display with retry hidden, and any other code stays at -1 and
            // keeps the generic error.
            int type = -1;
            switch (code) {
                case "4011":
                    type = 3;
                    break;
                case "4012":
                    type = 2;
                    break;
                case "4013":
                    type = 0;
                    break;
                case "4014":
                    type = 1;
                    break;
            }
            if (type == 0 || type == 1 || type == 2 || type == 3) {
                retry.setVisibility(View.GONE);
                errorImage.setImageResource(R.drawable.ic_no_authority);
                errorText.setText("暂无权限");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void lazyLoad() {
        loadData();
    }
}
