/*
 * Shows insight figures for one industry at a time, with a swipeable pager of title pages, one per
 * industry in the list passed as the "industry" argument. Choosing a page, at start in
 * onActivityCreated or later through the page listener, stores the position and code and asks
 * InsightPresenter for data; setData then fills counts, year-on-year percentages and three line
 * charts, and wires the current title page's follow and detail clicks. Follow state lives in
 * attention, which the follow callbacks update so the next tap toggles the other way.
 */
package cn.com.gardetix.modules.insight;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.InsightViewModel;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.modules.base.BaseFragment;
import cn.com.gardetix.modules.insight.mvpview.InsightView;
import cn.com.gardetix.modules.insight.presenter.InsightPresenter;
import cn.com.gardetix.modules.search.adapter.MyFragmentPagerItemAdapter;
import cn.com.gardetix.utils.AntiShake;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.ChartUtils;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

public class IndustryFragment extends BaseFragment implements InsightView<InsightViewModel> {

    @BindView(R.id.event_count)
    TextView eventCount;
    @BindView(R.id.report_count)
    TextView reportCount;
    @BindView(R.id.investor_count)
    TextView investorCount;
    @BindView(R.id.investor_money)
    TextView investorMoney;
    @BindView(R.id.investor_count_top)
    TextView investorCountTop;
    @BindView(R.id.event_pre)
    TextView eventPre;
    @BindView(R.id.event_money_pre)
    TextView eventMoneyPre;
    @BindView(R.id.report_pre)
    TextView reportPre;
    @BindView(R.id.event_money)
    TextView eventMoney;
    @BindView(R.id.image_pre1)
    ImageView imagePre1;
    @BindView(R.id.image_pre2)
    ImageView imagePre2;
    @BindView(R.id.image_pre3)
    ImageView imagePre3;
    @BindView(R.id.red_chart)
    LineChart eventCountChart;
    @BindView(R.id.blue_chart)
    LineChart eventMoneyChart;
    @BindView(R.id.blue_chart_2)
    LineChart reportCountChart;
    @BindView(R.id.last_line)
    View lastLine;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Industries read from the arguments in onCreate; init needs them, since it creates one pager
     * page per entry.
     */
    private List<DictIndustry> industry;
    private InsightPresenter presenter;
    private MyFragmentPagerItemAdapter adapter;
    private String name = "";
    /**
     * Follow state as read in click handlers: 1 means followed and 2 not followed, as the two
     * attention callbacks set it.
     */
    private int attention = 2;
    /**
     * Index of the industry whose data was last requested; stays -1 when the list is empty, which
     * stops the first load.
     */
    private int mPosition = -1;
    /**
     * Code of the industry last requested, read by the follow and detail clicks when they fire,
     * not when they are set up.
     */
    private String mCode;
    private ImageView follow;
    AntiShake util = new AntiShake();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        industry = (List<DictIndustry>) getArguments().getSerializable("industry");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insight_industry, container, false);
        ButterKnife.bind(this, view);
        presenter = new InsightPresenter();
        presenter.attachView(this);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-empty list starts on its first industry, page 0.
        if (industry != null && industry.size() > 0) {
            mPosition = 0;
        }

        if (mPosition < 0)
            return;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        loadData(mPosition);
    }


    private void init() {
        eventCountChart.setNoDataText("");
        eventMoneyChart.setNoDataText("");
        reportCountChart.setNoDataText("");
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        // Pages are added with empty titles; their content comes later from
        // InsightTitleFragment.setData.
        for (int i = 0; i < industry.size(); i++) {
            creator.add("", InsightTitleFragment.class);
        }
        adapter = new MyFragmentPagerItemAdapter(getChildFragmentManager(),
                creator.create());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside the industry list are ignored, keeping mPosition valid for
                // industry.get and adapter.getPage.
                if (position < 0 || position >= industry.size())
                    return;
                mPosition = position;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                loadData(mPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void loadData(int position) {
        // mCode is set before the request so later clicks act on the industry now shown.
        mCode = industry.get(position).getCode();
        presenter.getData(mCode);
    }

    @Override
    public void setData(InsightViewModel insightViewModel) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        name = insightViewModel.getName();

        eventCount.setText(String.valueOf(insightViewModel.getEventCount()));
        reportCount.setText(String.valueOf(insightViewModel.getReportCount()));
        investorCount.setText(String.valueOf(insightViewModel.getInvestTotalCount()));
        eventMoney.setText(insightViewModel.getMoney());
        investorMoney.setText(insightViewModel.getInvestorMoney());
        investorCountTop.setText(insightViewModel.getInvestorCount());
        // Ratios are scaled to percent before formatting: a count ratio of 0.125 is passed to
        // getMoneyFormat as 12.5, and the result is followed by "%(同比) ".
        eventPre.setText(Utils.getMoneyFormat(insightViewModel.getCountPer() * 100) + "%(同比) ");
        eventMoneyPre.setText(Utils.getMoneyFormat(insightViewModel.getAmountPer() * 100) + "%(同比) ");
        reportPre.setText(Utils.getMoneyFormat(insightViewModel.getReportPer() * 100) + "%(同比) ");

        // The presenter drops an industry's answer once another industry is requested, so the
        // answer is for the page at mPosition.
        InsightTitleFragment fragment = (InsightTitleFragment) adapter.getPage(mPosition);
        fragment.setData(insightViewModel);
        follow = fragment.getFollow();
        // The follow state is taken from the loaded model each time an industry loads, replacing
        // whatever the callbacks set before.
        attention = insightViewModel.getAttentionCv1Status();
        if (follow != null) {
            // The listener reads attention at tap time, so a tap after a successful follow sends
            // deleteAttention rather than setAttention.
            follow.setOnClickListener(v -> {
                // 1 = already followed
                if (attention == 1)
                    presenter.deleteAttention(mCode);
                else {
                    presenter.setAttention(attention, mCode, name);
                }
            });
        }
        View view = fragment.getTitleLayout();
        if (view != null) {
            view.setOnClickListener(v -> {
                // A tap is ignored when util.check() is true or when the user counts as a visitor;
                // otherwise the details screen opens with the current code and name.
                if (util.check())
                    return;
                if (AuthenticateUtils.isVisitor(getActivity(), true))
                    return;
                Intent intent = new Intent(getActivity(), InsightDetailsActivity.class);
                intent.putExtra("code", mCode);
                intent.putExtra("name", name);
                startActivity(intent);
            });
        }

        // Each chart gets its colour and icon from the sign of its own year-on-year ratio.
        initChart(eventCountChart, insightViewModel.getEventCountList(), insightViewModel.getCountPer(), imagePre1);
        initChart(eventMoneyChart, insightViewModel.getEventMoneyList(), insightViewModel.getAmountPer(), imagePre2);
        initChart(reportCountChart, insightViewModel.getEventReportList(), insightViewModel.getReportPer(), imagePre3);
    }

    @Override
    public void setAttentionData(int attention) {
        // The argument is not read; the state is set to 1 so the next tap on the heart calls
        // deleteAttention.
        this.attention = 1;
        if (follow != null)
            follow.setImageResource(R.drawable.ic_heart_pre);
        ToastUtils.showShortToast(getActivity(), "关注成功！您可在首页-我的关注查看该行业的最新事件");
    }

    @Override
    public void deleteAttentionData(int attention) {
        // Set to 2 so the next tap calls setAttention again.
        this.attention = 2;
        if (follow != null)
            follow.setImageResource(R.drawable.ic_heart_nor);
        ToastUtils.showShortToast(getActivity(), "您已取消关注该行业！");
    }

    private void initChart(LineChart chart, List<Float> data, double value, ImageView imageView) {
        // Negative ratios get the down icon and insight_line_gradient, exactly zero the zero icon
        // and the blue gradient, and positive ratios the up icon and the red gradient; for example
        // -0.05 takes this first branch.
        if (value < 0.0) {
            imageView.setImageResource(R.drawable.ic_insight_down);
            ChartUtils.setLineChart(chart, data, R.drawable.insight_line_gradient, Color.parseColor("#55BB00"));
        } else if (value == 0.0) {
            imageView.setImageResource(R.drawable.ic_insight_zero);
            ChartUtils.setLineChart(chart, data, R.drawable.insight_line_blue_gradient, Color.parseColor("#0064D7"));
        } else {
            imageView.setImageResource(R.drawable.ic_insight_up);
            ChartUtils.setLineChart(chart, data, R.drawable.insight_line_red_gradient, Color.parseColor("#FFABAB"));
        }
    }

    @Override
    public void onLoadDataError(Throwable t) {
        // Only the loading dialog is closed; the figures on screen stay as they were.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void selectIndustry(int i) {
        // Out-of-range indexes and calls before onCreateView are ignored; a real change of page
        // then runs onPageSelected, which loads that industry.
        if (adapter != null && viewPager != null && i < adapter.getCount() && i >= 0)
            viewPager.setCurrentItem(i, true);
    }

    public int getPosition() {
        return mPosition;
    }
}
