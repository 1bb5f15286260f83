/*
 * Lists brands for one chain code as paged sections and serves as the brand tab of
 * ChainNodeDetailActivity. loadData asks the presenter for a page, and the presenter answers
 * through setData. The first page replaces all sections and reports the total to the host
 * activity; later pages are appended. Adapter clicks open a brand, open an event page in
 * MainReactActivity, or open SeeAllActivity for a brand's events.
 */
package cn.com.gardetix.modules.industrychain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.BrandEventViewModel;
import cn.com.gardetix.data.model.industrychain.BrandSection;
import cn.com.gardetix.data.model.industrychain.BrandViewModel;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.brand.BrandActivity;
import cn.com.gardetix.modules.entities.SeeAllActivity;
import cn.com.gardetix.modules.industrychain.adapter.IndustryBrandAdapter;
import cn.com.gardetix.modules.industrychain.presenter.IndustryBrandPresenter;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.react.ReactConstants;
import cn.com.gardetix.utils.Utils;

import java.util.List;

public class IndustryBrandFragment extends ListFragment<BrandSection>
        implements IndustryBrandAdapter.OnAdapterClickListener {

    private String chainCode;
    private IndustryBrandAdapter adapter;
    private IndustryBrandPresenter presenter;

    public static IndustryBrandFragment newInstance(String code) {
        Bundle args = new Bundle();
        args.putString("chainCode", code);
        IndustryBrandFragment fragment = new IndustryBrandFragment();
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
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init runs before super.onViewCreated, so the adapter and presenter already exist when
        // the base method runs.
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IndustryBrandAdapter();
        adapter.setOnAdapterClickListener(this);
        recyclerView.setAdapter(adapter);
        presenter = new IndustryBrandPresenter();
        presenter.attachView(this);
    }

    @Override
    public void loadData(int page) {
        presenter.getData(chainCode, page);
    }

    @Override
    public void setData(List<BrandSection> list, int page, int totalElements) {
        // A null list is ignored, and super.setData is not called for it either.
        if (list == null) {
            return;
        }
        // Pages count from 1. Page 1 replaces every section and updates the header count when the
        // host is ChainNodeDetailActivity; any other page appends.
        if (page == 1) {
            adapter.setSections(list);
            FragmentActivity activity = getActivity();
            if (activity instanceof ChainNodeDetailActivity) {
                ((ChainNodeDetailActivity) activity).setBrandCount(totalElements);
            }
        } else {
            adapter.addSections(list);
        }
        super.setData(list, page, totalElements);
        // Load-more stays on only while a page returns at least 3 sections, so a page of 2 turns
        // it off.
        refreshLayout.setEnableLoadMore(list != null && list.size() >= 3);
    }

    @Override
    public void onBrandItemClicked(BrandViewModel brand) {
        // Utils.canJump checks the brand's enable flag to decide whether the tap may navigate.
        if (Utils.canJump(getContext(), brand.getEnableClick())) {
            BrandActivity.start(getContext(), brand.getBrandId());
        }
    }

    @Override
    public void onEventItemClicked(BrandEventViewModel event) {
        if (Utils.canJump(getContext(), event.getEventEnableClick())) {
            int pageRouteCode = event.getEventType();
            String page = ReactConstants.getPageName(pageRouteCode);
            int roundCode = event.getEventRoundCode();
            // An event of type 55 with round 127 opens the "WithdrawIPODetail" page instead of the
            // page ReactConstants maps type 55 to.
            if (pageRouteCode == 55
                    && roundCode == 127) {
                page = "WithdrawIPODetail";
            }
            Intent intent = new Intent(getContext(), MainReactActivity.class);
            intent.putExtra("page", page);
            intent.putExtra("id", event.getEventId());
            startActivity(intent);
        }
    }

    @Override
    public void onViewMoreButtonClicked(BrandViewModel brand) {
        Intent intent = new Intent(getContext(), SeeAllActivity.class);
        intent.putExtra("type", 21);
        intent.putExtra("title", "投资事件");
        intent.putExtra("id", brand.getBrandId());
        intent.putExtra("chainCode", chainCode);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
