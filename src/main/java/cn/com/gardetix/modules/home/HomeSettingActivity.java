/*
 * Edits which industries and tags a user follows. The presenter loads the current settings into
 * setData, which splits them by context type into working maps and matching snapshots, then builds
 * a two-tab pager. The working maps are handed out by getter, so whoever changes them changes what
 * save sends. Back compares working keys against the snapshot and offers to save. A successful
 * save broadcasts an AttentionEventBean and closes the screen.
 */
package cn.com.gardetix.modules.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.home.AttentionEventBean;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.home.mvpview.HomeSettingView;
import cn.com.gardetix.modules.home.presenter.HomeSettingPresenter;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.ViewUtils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class HomeSettingActivity extends BaseActivity implements HomeSettingView {


    @BindView(R.id.tab)
    SmartTabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.error)
    View networkErrorView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.button)
    TextView button;

    private TextView tabTitle0;
    private TextView tabTitle1;

    private HomeSettingPresenter presenter;

    /**
     * Snapshots of the loaded industries and tags, keyed by context id; isChange compares the
     * working maps against them.
     */
    private Map<String, HomeSettingData> startIndustry = new LinkedHashMap<>();
    private Map<String, HomeSettingData> startTag = new LinkedHashMap<>();

    /**
     * Working selections returned by the getters as the same instances, so changes made through
     * them are what save sends.
     */
    private Map<String, HomeSettingData> industry = new LinkedHashMap<>();
    private LinkedHashMap<String, HomeSettingData> tag = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_setting);
        ButterKnife.bind(this);
        presenter = new HomeSettingPresenter();
        presenter.attachView(this);
        loadData();
        showProgressBar();
        // Retry brings back the progress bar before reloading, so a second failure can show the
        // error view again.
        networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar();
                loadData();
            }
        });
    }

    private void init() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        FragmentPagerItems pages = creator
                .add("关注行业", IndustryFragment.class)
                .add("关注标签", HomeTagFragment.class)
                .create();

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);

        pager.setAdapter(adapter);
        // Setting the offscreen limit to the page count (two) keeps both fragments alive, so
        // switching tabs does not rebuild either one.
        pager.setOffscreenPageLimit(adapter.getCount());
        tab.setViewPager(pager);
        // The casts assume the tab layout's default tab views are TextViews.
        tabTitle0 = (TextView) tab.getTabAt(0);
        tabTitle1 = (TextView) tab.getTabAt(1);
        // Only tab 0 is styled at first; tab 1 keeps its default style until the first page change
        // calls setTabTitle for both.
        setTabTitle(tabTitle0, true);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                setTabTitle(tabTitle0, i == 0);
                setTabTitle(tabTitle1, i == 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    public Map<String, HomeSettingData> getIndustry() {
        return industry;
    }

    public LinkedHashMap<String, HomeSettingData> getTag() {
        return tag;
    }

    private void setTabTitle(TextView textView, boolean isCheck) {
        if (isCheck) {
            // setTextSize(float) takes sp, so the dimension, which getDimension returns in pixels,
            // is converted first.
            textView.setTextSize(ViewUtils.px2sp(getResources().getDimension(R.dimen.text_large_3)));
            textView.setTextColor(Color.parseColor("#022D6E"));
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextSize(ViewUtils.px2sp(getResources().getDimension(R.dimen.text_large_5)));
            textView.setTextColor(Color.parseColor("#777777"));
            textView.getPaint().setFakeBoldText(false);
        }
    }

    @OnClick({R.id.back_icon, R.id.button})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                onBackPressed();
                break;
            case R.id.button:
                save();
                break;
        }
    }


    @Override
    public void loadData() {
        presenter.getSettingAttention();
    }

    @Override
    public void setData(List<HomeSettingData> data) {
        showContentView();
        industry.clear();
        tag.clear();
        startIndustry.clear();
        startTag.clear();
        if (data != null) {
            for (HomeSettingData homeSettingData : data) {
                if (homeSettingData.getContextType() == 40) {
                    //行业
                    industry.put(homeSettingData.getContextId(), homeSettingData);
                    startIndustry.put(homeSettingData.getContextId(), homeSettingData);
                } else if (homeSettingData.getContextType() == 50) {
                    //标签
                    tag.put(homeSettingData.getContextId(), homeSettingData);
                    startTag.put(homeSettingData.getContextId(), homeSettingData);
                }
            }
        }
        init();
    }

    @Override
    public void saveSuccess() {
        ToastUtils.showShortToast(this, "保存成功！");
        // Posting the event lets subscribers elsewhere react to the new settings.
        EventBus.getDefault().post(new AttentionEventBean());
        finish();
    }


    private void resetViewState() {
        progressBar.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        resetViewState();
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showNetworkErrorView() {
        resetViewState();
        networkErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Content is shown just by hiding both overlays.
     */
    private void showContentView() {
        resetViewState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    public void onLoadDataError(Throwable throwable) {
        // The error view replaces the screen only while loading is still showing. A failure after
        // content is on screen, such as a failed save, leaves the content in place.
        if (progressBar.getVisibility() == View.VISIBLE)
            showNetworkErrorView();
    }


    @Override
    public void onBackPressed() {
        // With unsaved changes, "yes" runs save, which closes the screen only on success; "no"
        // closes without saving.
        if (isChange()) {
            new StyledDialog.Builder(this)
                    .setMessage("是否保存您的关注设置？")
                    .setPositiveButton("是", new StyledDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            save();
                        }
                    })
                    .setNegativeButton("否", new StyledDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    })
                    .show();

        } else {
            finish();
        }
    }

    private boolean isChange() {
        // Sizes are compared first. With equal sizes, every current key being in the snapshot
        // means the key sets are equal. For a snapshot {a, b} and a current set {a, c}, the sizes
        // match but c is missing, so this returns true. A different object under an unchanged key
        // is not counted as a change.
        Set<String> startIndustries = industry.keySet();
        if (startIndustries.size() != startIndustry.size()) {
            return true;
        }
        Set<String> startTags = tag.keySet();
        if (startTags.size() != startTag.size()) {
            return true;
        }
        for (String sIndustry : startIndustries) {
            if (!startIndustry.containsKey(sIndustry)) {
                return true;
            }
        }
        for (String sTag : startTags) {
            if (!startTag.containsKey(sTag)) {
                return true;
            }
        }
        return false;
    }


    private void save() {
        //校验关注数量上限
        if (industry.size() > 5) {
            ToastUtils.showShortToast(this, "最多可关注5个行业");
            return;
        }
        if (tag.size() > 20) {
            ToastUtils.showShortToast(this, "最多可关注20个标签");
            return;
        }
        // Industries go first, then tags, each in map insertion order, in the one list the
        // presenter saves.
        List<HomeSettingData> data = new ArrayList<>();
        Collection<HomeSettingData> in = industry.values();
        ArrayList<HomeSettingData> industryList = new ArrayList<>(in);
        data.addAll(industryList);
        Collection<HomeSettingData> ta = tag.values();
        ArrayList<HomeSettingData> tagList = new ArrayList<>(ta);
        data.addAll(tagList);
        presenter.saveSettingAttention(data);
    }
}
