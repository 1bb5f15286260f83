/*
 * Shows one of three industry-chain trend series for a chain code as a combined bar chart, with a
 * segmented tab choosing the series. The activity starts from the AnalysisTrendViewModel and tab
 * index passed in the intent. Selecting a tab whose series is still null asks the presenter to
 * fetch it. The presenter answers through setTrendData, which replaces the cached model and either
 * redraws the chart or shows the empty view. mPosition, data and chartData are the shared state
 * that links tab selection, fetching and drawing.
 */
package cn.com.gardetix.modules.industrychain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.industrychain.AnalysisTrendViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.industrychain.mvpview.IndustryTrendView;
import cn.com.gardetix.modules.industrychain.presenter.IndustryTrendPresenter;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class IndustryTrendChartActivity extends BaseActivity implements IndustryTrendView {
  /**
   * This is the selected tab index. The values 0, 1 and 2 map to getData01, getData02 and
   * getData03 of data, and to the financing, merge and IPO fetches.
   */
  private int mPosition = 0;
  @BindView(R.id.tab)
  SegmentedTabLayout tab;
  @BindView(R.id.chart)
  CombinedChart chart;
  @BindView(R.id.empty)
  RelativeLayout empty;
  @BindView(R.id.loading)
  RelativeLayout loading;

  private String chainCode;
  private AnalysisTrendViewModel data;
  private List<ChartViewModel> chartData;
  private IndustryTrendPresenter presenter;

  /**
   * The tab titles are in the same order as the series in setChartData.
   */
  String[] titleSrt = new String[] {"融资事件", "并购事件", "新股发行"};

  public static void start(
      Context context, String chainCode, AnalysisTrendViewModel data, int mPosition) {
    Intent intent = new Intent(context, IndustryTrendChartActivity.class);
    intent.putExtra("chainCode", chainCode);
    // The model travels through the intent as a Serializable, because onCreate reads it back with
    // getSerializableExtra.
    intent.putExtra("data", data);
    intent.putExtra("mPosition", mPosition);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chain_trend_chart);
    ButterKnife.bind(this);
    data = (AnalysisTrendViewModel) getIntent().getSerializableExtra("data");
    chainCode = getIntent().getStringExtra("chainCode");
    mPosition = getIntent().getIntExtra("mPosition", 0);
    presenter = new IndustryTrendPresenter();
    presenter.attachView(this);
    // Without a model or a chain code, the tabs get no titles or listener and nothing is drawn,
    // although the presenter stays attached.
    if (data == null || chainCode == null) return;
    init();
    setTrendData(data);
  }

  @Override
  protected void onDestroy() {
    if (presenter != null) presenter.onDestroy();
    super.onDestroy();
  }

  private void init() {
    tab.setTabTexts(titleSrt);

    // The listener is added after this call, so positioning the starting tab triggers no fetch.
    tab.setScrollPosition(mPosition, 0, true);

    tab.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            mPosition = tab.getPosition();
            setChartData(true);
            // If the series is still loading, the loading view stays up and setTrendData draws the
            // chart when the presenter replies. The empty view is left as it was.
            if (chartData == null) return;
            empty.setVisibility(View.GONE);
            ChartUtils.setColumnarChart(chart, chartData, 0, 6, true);
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}

          @Override
          public void onTabReselected(TabLayout.Tab tab) {}
        });
  }

  private void setChartData(boolean load) {
    if (data == null) return;
    // An index outside 0 to 2 leaves chartData as it was.
    switch (mPosition) {
      case 0:
        if (load && data.getData01() == null) {
          loading.setVisibility(View.VISIBLE);
          presenter.getFinancingData(chainCode);
        }
        // chartData is taken even when null so that callers can test it. When load is set, a fetch
        // is also started, and its result arrives later through setTrendData.
        this.chartData = this.data.getData01();
        break;
      case 1:
        if (load && data.getData02() == null) {
          loading.setVisibility(View.VISIBLE);
          presenter.getMergeData(chainCode);
        }
        this.chartData = this.data.getData02();
        break;
      case 2:
        if (load && data.getData03() == null) {
          loading.setVisibility(View.VISIBLE);
          presenter.getIpoData(chainCode);
        }
        this.chartData = this.data.getData03();
        break;
    }
  }

  @Override
  public void setTrendData(AnalysisTrendViewModel data) {
    loading.setVisibility(View.GONE);
    this.data = data;
    setChartData(false);
    if (chartData == null) {
      empty.setVisibility(View.VISIBLE);
      return;
    }
    empty.setVisibility(View.GONE);
    ChartUtils.setColumnarChart(chart, chartData, 0, 6, true);
  }

  @OnClick({R.id.enlarge, R.id.tips, R.id.rel_loading})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.enlarge:
        // The enlarge button closes this activity.
        finish();
        break;
      case R.id.tips:
        TipDialog dialog = new TipDialog(view.getContext());
        dialog.setTitle("统计口径");
        dialog.setContent(
            " 融资事件：以标的企业为统计口径，相同标的企业在同一  轮次获得多个投资方注资，计为同一融资事件\n\n并购事件：以标的企业为统计口径，相同标的企业在同一交易中涉及多个投资方参与，计为同一并购事件\n\n新股发行：以发行企业为统计口径，包括中国企业在A股、港股以及境外市场的IPO以及上市后再融资（公开增发、非公开增发、配股），其中不包括上市公司发行股份购买资产过程中支付交易对价的部分（相关信息在对应并购事件中体现）");
        dialog.show();
        break;
      case R.id.rel_loading:
        loading.setVisibility(View.VISIBLE);
        // Retry fetches the current tab's series. Any index other than 1 or 2 falls back to
        // financing, the same as tab 0.
        if (mPosition == 1) presenter.getMergeData(chainCode);
        else if (mPosition == 2) presenter.getIpoData(chainCode);
        else presenter.getFinancingData(chainCode);
        break;
    }
  }
}
