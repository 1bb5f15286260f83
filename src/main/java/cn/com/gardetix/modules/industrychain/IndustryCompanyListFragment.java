/*
 * Shows one paged list of a chain's companies for a single category, chosen by the index its
 * parent puts in the arguments. Each page request goes to the presenter with the chain code, page
 * number and category. Results come back through `setData`, which replaces or appends rows in the
 * adapter with a title carrying the category total. Follow events from the EventBus update the
 * follow state of matching rows while the fragment is registered, from `onCreate` to `onDestroy`.
 */
package cn.com.gardetix.modules.industrychain;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.data.model.industrychain.IndustryCompanyViewModel;
import cn.com.gardetix.data.model.msgevent.FollowEventCompany;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.industrychain.adapter.IndustryCompanyAdapter;
import cn.com.gardetix.modules.industrychain.presenter.IndustryCompanyListPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndustryCompanyListFragment extends ListFragment<IndustryCompanyViewModel>
        {

    private IndustryCompanyAdapter adapter;
    private IndustryCompanyListPresenter presenter;
    private ChainCompanyCount countData;
    private String chainCode;
    /**
     * Category index 0–6, the same scale as the parent's tab order; it picks the adapter mode, the
     * request filter and the title.
     */
    private int type = 0;
    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            chainCode = bundle.getString("chainCode");
            countData = (ChainCompanyCount) bundle.getSerializable("countData");
            type = bundle.getInt("position");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Creates the adapter and presenter before showing the loading view and starting a refresh, so
     * both exist when a page load is requested.
     */
    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IndustryCompanyAdapter(type);
        recyclerView.setAdapter(adapter);
        presenter = new IndustryCompanyListPresenter();
        presenter.attachView(this);
        showLoadingView();
        refreshLayout.autoRefresh();
    }

    /**
     * Restarts the list from the loading state by triggering the refresh control again.
     */
    public void loadData() {
        showLoadingView();
        refreshLayout.autoRefresh();
    }

    @Override
    public void loadData(int page) {
        presenter.getData(chainCode, page, type);
    }

    @Override
    public void setData(List<IndustryCompanyViewModel> viewModels, int pageIndex, int totalCount) {
        // Empty or null pages leave the adapter as it is. Page 1 replaces the rows and later pages
        // append. Either way the base class still gets the call for its own paging and empty-state
        // handling.
        if (viewModels != null && viewModels.size() > 0) {
            String title = getTitle(type);
            if (pageIndex == 1)
                adapter.setData(viewModels, title);
            else
                adapter.addData(viewModels, title);
        }
        super.setData(viewModels, pageIndex, totalCount);
    }

    /**
     * Same title format as the chart screen. For example, type 5 with a financed count of 30 gives
     * the label followed by `<font  color=#000000>30</font>`. Without totals, or for an index
     * outside 0–6, it returns an empty string.
     */
    private String getTitle(int type) {
        if (countData == null)
            return "";
        switch (type) {
            case 0:
                return "全部 <font  color=#000000>" + countData.getTotalCount() + "</font>";
            case 1:
                return "A股上市 <font  color=#000000>" + countData.getIpoAStockCount() + "</font>";
            case 2:
                return "港股上市 <font  color=#000000>" + countData.getIpoHKStockCount() + "</font>";
            case 3:
                return "美股上市 <font  color=#000000>" + countData.getIpoAUsStockCount() + "</font>";
            case 4:
                return "新三板 <font  color=#000000>" + countData.getIpoNewThirdBoardCount() + "</font>";
            case 5:
                return "已融资(未上市) <font  color=#000000>" + countData.getFinancedCount() + "</font>";
            case 6:
                return "未融资(未上市) <font  color=#000000>" + countData.getUnFinancedCount() + "</font>";
        }
        return "";

    }

    @Override
    public void showEmptyView() {
        emptyText.setText(R.string.no_data);
        super.showEmptyView();
    }



    /**
     * Runs on the main thread so the adapter can be changed directly; only rows matching the
     * event's company id get the new follow flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(FollowEventCompany eventAgency) {
        if (adapter != null) {
            adapter.notifyItemFollowed(eventAgency.getCompanyId(), eventAgency.isFollow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // The check avoids unregistering a subscriber the bus no longer holds.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
