/*
 * Shows an industry chain's companies split into seven category pages that switch through a
 * segmented tab bar. When the fragment first becomes visible, `lazyLoad` asks the presenter for
 * the per-category totals. The presenter's `setCompanyData` callback then builds one list page per
 * entry in `titleSrt`, each given the chain code, the totals and its index. The presenter is
 * created in `onActivityCreated` and released in `onDestroy`.
 */
package cn.com.gardetix.modules.industrychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.modules.base.LazyFragment;
import cn.com.gardetix.modules.industrychain.mvpview.IndustryCompanyView;
import cn.com.gardetix.modules.industrychain.presenter.IndustryCompanyPresenter;
import cn.com.gardetix.modules.search.adapter.MyFragmentPagerItemAdapter;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class IndustryCompanyFragment extends LazyFragment implements IndustryCompanyView{

    @BindView(R.id.tab_layout)
    SegmentedTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Its length sets the page count, and its order fixes which category index each page and tab
     * gets.
     */
    String[] titleSrt = new String[]{"全部", "A股上市", "港股上市", "美股上市", "新三板", "已融资(未上市)", "未融资(未上市)"};
    private MyFragmentPagerItemAdapter adapter;
    private IndustryCompanyPresenter presenter;
    private String chainCode;

    public static IndustryCompanyFragment newInstance(String chainCode) {
        Bundle args = new Bundle();
        args.putString("chainCode", chainCode);
        IndustryCompanyFragment fragment = new IndustryCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // A missing key gives an empty chain code; with no arguments at all, `chainCode` stays
        // null.
        chainCode = args.getString("chainCode", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industry_company, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new IndustryCompanyPresenter();
        presenter.attachView(this);
    }

    @Override
    public void lazyLoad() {
        // The presenter exists only after `onActivityCreated`, so a lazy load before then does
        // nothing.
        if (presenter!= null){
            loadingDialog.show();
            presenter.getCompanyCountData(chainCode);
        }
    }

    @Override
    public void setCompanyData(ChainCompanyCount count) {
        loadingDialog.dismiss();
        // The bundle keys "chainCode", "countData" and "position" must match the ones
        // `IndustryCompanyListFragment.onCreate` reads. The position becomes that page's category
        // index.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        for (int i = 0; i < titleSrt.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("chainCode", chainCode);
            bundle.putSerializable("countData", count);
            bundle.putInt("position", i);
            creator.add("", IndustryCompanyListFragment.class, bundle);
        }
        adapter = new MyFragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        // Tab texts are applied after the pager is attached, so they label the tabs built from the
        // empty page titles.
        tabLayout.setTabTexts(titleSrt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
