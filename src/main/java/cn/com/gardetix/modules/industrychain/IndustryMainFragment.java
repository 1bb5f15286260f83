/*
 * Shows investment figures for one industry chain at a time. The user picks the chain by swiping a
 * pager that has one title page for each entry in the chainData argument. init builds the pager,
 * links page changes to loadData, loads the first chain and may show a two-step newbie guide after
 * 300 ms. loadData asks the presenter about the chain at mPosition. setValuationData then fills
 * the matching title page and makes it open the detail screen. It also writes counts, ratios, two
 * trend charts, the HK/A-share split bar and the top two brands.
 */
package cn.com.gardetix.modules.industrychain;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.BrandInvestBean;
import cn.com.gardetix.data.model.industrychain.IndustryChainMainData;
import cn.com.gardetix.data.model.industrychain.IndustryChainViewModel;
import cn.com.gardetix.modules.base.BaseFragment;
import cn.com.gardetix.modules.industrychain.mvpview.IndustryMainView;
import cn.com.gardetix.modules.industrychain.presenter.IndustryMainPresenter;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.search.adapter.MyFragmentPagerItemAdapter;
import cn.com.gardetix.utils.AntiShake;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.ChartUtils;
import cn.com.gardetix.utils.PrefsUtils;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.github.mikephil.charting.charts.LineChart;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

public class IndustryMainFragment extends BaseFragment implements IndustryMainView{

    @BindView(R.id.event_money_all)
    TextView eventAllMoney;
    @BindView(R.id.event_count_all)
    TextView eventAllCount;

    @BindView(R.id.event_count_pre)
    TextView eventCountPre;

    @BindView(R.id.event_amount)
    TextView eventAmount;

    @BindView(R.id.image_01)
    ImageView image1;
    @BindView(R.id.image_02)
    ImageView image2;

    @BindView(R.id.chart_01)
    LineChart chart1;
    @BindView(R.id.chart_02)
    LineChart chart2;

    @BindView(R.id.valuation_amount)
    TextView valuationAmount;

    @BindView(R.id.stock_hk_01)
    TextView stockHk;
    @BindView(R.id.stock_a_01)
    TextView stockA;

    @BindView(R.id.top_name_01)
    TextView topName1;
    @BindView(R.id.top_name_02)
    TextView topName2;
    @BindView(R.id.top_num_01)
    TextView topCount1;
    @BindView(R.id.top_num_02)
    TextView topCount2;

    @BindView(R.id.view_pager_01)
    ViewPager viewPager;

    private MyFragmentPagerItemAdapter adapter;

    /**
     * Indexes in this list match pager positions, because init adds one title page per entry.
     */
    private List<IndustryChainMainData> mList;
    /**
     * The page listener updates this value, and both loadData and setValuationData index mList
     * with it.
     */
    public int mPosition = 0;

    private IndustryMainPresenter presenter;
    /**
     * When check returns true, the title click returns without opening anything.
     */
    AntiShake util = new AntiShake();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industry_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list arrives as a Serializable and is cast without a check; a missing argument
        // leaves mList null, and init then stops right after creating the presenter.
        mList = (List<IndustryChainMainData>) getArguments().getSerializable("chainData");
        init();
    }

    private void init(){
        // An empty no-data text keeps the charts blank, with no placeholder message, until the
        // first reply arrives.
        chart1.setNoDataText("");
        chart2.setNoDataText("");

        presenter = new IndustryMainPresenter();
        presenter.attachView(this);

        // The presenter is attached before this return, so onDestroy can still release it when
        // there is no list.
        if(mList == null)
            return;
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        for (int i = 0; i < mList.size(); i++){
            // Pages have no title and no arguments; setValuationData gives each page its content
            // through setData once that chain's data arrives.
            creator.add("", IndustryChainTitleFragment.class);
        }

        adapter = new MyFragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                loadData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // onPageSelected does not fire for the initial page 0, so the first chain is loaded
        // explicitly here.
        loadData();

        // Show the newbie guide once the first title page has been laid out
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delay gives the first title page time to be created; the guide is skipped if
                // the user has already left page 0 or the page does not exist yet.
                if (mPosition == 0) {
                    if (adapter != null && adapter.getCount() > 0 && adapter.getPage(0) != null) {
                        IndustryChainTitleFragment fragment = (IndustryChainTitleFragment) adapter.getPage(0);
                        setGuide3(fragment.getTitleLayout());
                    }
                }
            }
        }, 300);

    }

    /**
     * The guide appears only when MainActivity.currentTab is 1 and the stored guide flag is not 1;
     * the flag is set to 1 right after show, so the guide does not return while that flag stays
     * stored.
     */
    public void setGuide3(View titleBarLayout) {
        if (titleBarLayout == null) {
            return;
        }
        if (MainActivity.currentTab == 1) {
            int guide = PrefsUtils.getNewbieGuide();
            if (guide != 1) {
                // The first guide page highlights the whole pager and the second the title layout;
                // tapping elsewhere dismisses neither page.
                NewbieGuide.with(this).setLabel("guide3")
                        .addGuidePage(GuidePage.newInstance().setBackgroundColor(Color.parseColor("#CC000000"))
                                .addHighLight(viewPager)
                                .setEverywhereCancelable(false)
                                .setLayoutRes(R.layout.view_guide_insight_01, R.id.next_001)
                        )
                        .addGuidePage(GuidePage.newInstance()
                                .setBackgroundColor(Color.parseColor("#CC000000"))
                                .addHighLight(titleBarLayout)
                                .setEverywhereCancelable(false)
                                .setLayoutRes(R.layout.view_guide_insight_02, R.id.next_002)
                        )
                        .show();
                PrefsUtils.setNewbieGuide(1);
            }
        }
    }

    /**
     * Picks the icon and line colour from the sign of the ratio: below 0 gives the down icon and
     * green, exactly 0 the zero icon and blue, above 0 the up icon and light red; for example, per
     * -0.05 takes the first branch.
     */
    private void initChart(LineChart chart, List<Float> list, double per, ImageView image){
        if(per < 0){
            image.setImageResource(R.drawable.ic_insight_down);
            ChartUtils.setLineChart(chart, list, R.drawable.insight_line_gradient, Color.parseColor("#55BB00"));
        }else if(per == 0){
            image.setImageResource(R.drawable.ic_insight_zero);
            ChartUtils.setLineChart(chart, list, R.drawable.insight_line_blue_gradient, Color.parseColor("#0064D7"));
        }else {
            image.setImageResource(R.drawable.ic_insight_up);
            ChartUtils.setLineChart(chart, list, R.drawable.insight_line_red_gradient, Color.parseColor("#FFABAB"));
        }
    }

    @Override
    public void loadData() {
        loadingDialog.show();
        // A request is sent only when the position lies inside the list, and it is keyed by that
        // chain's code.
        if (mPosition >= 0  && mPosition < mList.size()) {
            presenter.getValuationData(mList.get(mPosition).getChainCode());
        }
    }

    @Override
    public void onLoadDataError(Throwable e) {
        loadingDialog.dismiss();
    }

    @Override
    public void setValuationData(IndustryChainViewModel viewModel) {
        loadingDialog.dismiss();
        // The presenter drops a chain's answer once another chain is requested, so the answer is
        // for the page selected now.
        IndustryChainTitleFragment fragment = (IndustryChainTitleFragment)adapter.getPage(mPosition);
        // The click listener captures titleData, so each reply makes the title page open the chain
        // that was selected when the reply arrived.
        IndustryChainMainData titleData = mList.get(mPosition);
        fragment.setData(titleData);
        View titleLayout = fragment.getTitleLayout();
        if (titleLayout != null) {
            // Each reply replaces the listener; AuthenticateUtils.check must pass before the
            // detail screen opens for this chain.
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (util.check()) {
                        return;
                    }
                    if (AuthenticateUtils.check(getActivity(), titleData.getChainCode())) {
                        IndustryDetailActivity.start(getActivity(), titleData.getChainCode(), titleData.getChainName());
                    }
                }
            });
        }

        // A null model still updates the title page and its click above, but leaves the previous
        // chain's figures on screen.
        if (viewModel == null) {
            return;
        }
        eventAllCount.setText(viewModel.getEventNum());
        eventAllMoney.setText(viewModel.getInvestAmount());

        // Ratios arrive as fractions, so 0.125 becomes 12.5 before formatting and gets the
        // year-on-year suffix.
        eventCountPre.setText(Utils.getMoneyFormat(viewModel.getEventNumRatio() * 100) + "%(同比) ");
        eventAmount.setText(Utils.getMoneyFormat(viewModel.getInvestAmountRatio() * 100) + "%(同比) ");

        initChart(chart1, viewModel.getEventCountList(), viewModel.getEventNumRatio(), image1);
        initChart(chart2, viewModel.getEventMoneyList(), viewModel.getInvestAmountRatio(), image2);

        valuationAmount.setText(viewModel.getValuationAmount());

        double hkvalue = viewModel.getHkStockValuation();
        double avalue = viewModel.getAstockValuation();
        // Gives the HK share of the combined valuation as a percent, or an even 50 when both
        // values are zero; for example, HK 30 and A 70 gives 30.
        double hkweight = (hkvalue + avalue) == 0 ? 50 : (hkvalue / (hkvalue + avalue)) * 100;

        // Keep both bars visible: clamp the HK share to 25..75
        if(hkweight > 75){
            hkweight = 75;
        }
        if(hkweight < 25){
            hkweight = 25;
        }

        // The two bars split the width by weight, with HK taking hkweight and A the rest of 100.
        // For example, a raw 90 is clamped to 75 and splits 75 to 25. The negative 3dp margins
        // make the bars overlap where they meet.
        LinearLayout.LayoutParams params0 = new  LinearLayout.LayoutParams(
                0, ViewUtils.dpToPx(15), (float) hkweight);
        params0.setMargins(0, 0, -ViewUtils.dpToPx(3), 0);
        stockHk.setLayoutParams(params0);
        LinearLayout.LayoutParams params1 = new  LinearLayout.LayoutParams(
                0, ViewUtils.dpToPx(15), (float)(100 - hkweight));
        params1.setMargins(-ViewUtils.dpToPx(3), 0, 0, 0);
        stockA.setLayoutParams(params1);

        List<BrandInvestBean> list = viewModel.getBrandInvestCount();
        // An empty or missing brand list returns here and leaves the previous chain's top-brand
        // rows on screen.
        if(list == null || list.size() == 0)
            return;

        // Only the first two brands are shown, and a null entry leaves its row unchanged.
        if(list.size() >= 1){
            BrandInvestBean bean = list.get(0);
            if(bean != null){
                topName1.setText(Utils.getOrderName(bean.getBrandCnName(), bean.getBrandEnName()));
                topCount1.setText("投资事件" + bean.getEventCount() + "起");
            }
        }
        if(list.size() >= 2){
            BrandInvestBean bean = list.get(1);
            if(bean != null){
                topName2.setText(Utils.getOrderName(bean.getBrandCnName(), bean.getBrandEnName()));
                topCount2.setText("投资事件" + bean.getEventCount() + "起");
            }
        }
    }

    /**
     * Lets the host jump to a chain. Positions outside the range and calls made before init are
     * ignored. After a valid jump, the page listener loads that chain.
     */
    public void selectChain(int position){
        if (adapter != null && viewPager != null) {
            if (position < adapter.getCount() && position >= 0) {
                viewPager.setCurrentItem(position, true);
            }
        }
    }

    public int getPosition(){
        return mPosition;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in init even without a list, so this releases it in every case
        // where init ran.
        if(presenter != null)
            presenter.onDestroy();
    }
}
