/*
 * Shows one industry chain in six tabs and lets the user share an image of its map. Callers open
 * it through start with a chain code and name. onCreate titles the bar, builds the pager and asks
 * the presenter whether a share image exists. The share button shows only while that answer is
 * true and the first tab is selected, and both the answer callback and the page listener keep it
 * that way. A tap on share fetches the bitmap through the presenter, posts it as a sticky EventBus
 * event and opens the preview screen.
 */
package cn.com.gardetix.modules.industrychain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.industrychain.mvpview.IndustryDetailView;
import cn.com.gardetix.modules.industrychain.presenter.IndustryDetailPresenter;
import cn.com.gardetix.modules.main.ShareImagePreviewActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;

public class IndustryDetailActivity extends BaseActivity implements IndustryDetailView {

    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.titlebar_share)
    ImageView titlebarShare;

    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private IndustryDetailPresenter presenter;
    private String chainCode;
    private String chainName;
    /**
     * Holds the last answer from onShareImageExists and stays false until that answer arrives, so
     * a page change before then hides the share button.
     */
    private boolean shareImgExists;

    /**
     * The extra keys here must match the ones onCreate reads; a null code makes onCreate stop
     * before the title, tabs and presenter are set up.
     */
    public static void start(Context context, String chainCode, String chainName) {
        Intent intent = new Intent(context, IndustryDetailActivity.class);
        intent.putExtra("chainCode", chainCode);
        intent.putExtra("chainName", chainName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_detail);
        ButterKnife.bind(this);

        chainCode = getIntent().getStringExtra("chainCode");
        // Without a code nothing can be loaded, so setup stops here and presenter stays null,
        // which onDestroy checks for.
        if (chainCode == null) {
            return;
        }

        chainName = getIntent().getStringExtra("chainName");
        if (chainName == null) {
            chainName = "";
        }

        // An absent name was replaced by an empty string above, so the title is then the suffix
        // alone rather than "null" plus the suffix.
        titlebarTitle.setText(chainName + "产业");

        initViewPager();

        presenter = new IndustryDetailPresenter(this);
        presenter.attachView(this);

        presenter.checkShareImageExists(chainCode);
    }

    private void initViewPager() {
        Bundle bundle = new Bundle();
        bundle.putString("chainCode", chainCode);

        FragmentPagerItems.Creator creator = new FragmentPagerItems.Creator(this);

        creator.add("产业图谱", IndustryMapFragment.class, bundle);
        creator.add("产业分析", IndustryAnalysisFragment.class, bundle);
        creator.add("企业列表", IndustryCompanyFragment.class, bundle);
        creator.add("品牌机构", IndustryBrandFragment.class, bundle);

        // The two report tabs search by chain name rather than code, so they get their own bundle
        // keyed "keywords".
        Bundle bundle2 = new Bundle();
        bundle2.putString("keywords", chainName);
        creator.add("相关报告", IndustryReportFragment.class, bundle2);
        creator.add("相关图表", IndustryReportImgFragment.class, bundle2);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());

        viewpager.setAdapter(adapter);
        // Setting the limit to the page count keeps all six fragments alive, so they are not
        // recreated when the user swipes between tabs.
        viewpager.setOffscreenPageLimit(adapter.getCount());

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Sharing applies only to the map on tab 0, and only after the presenter has
                // confirmed that an image exists.
                titlebarShare.setVisibility(
                        position == 0 && shareImgExists
                                ? View.VISIBLE : View.GONE);
            }
        });

        tabLayout.setViewPager(viewpager);
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_share:
                if (chainCode == null) {
                    return;
                }
                // Both presenter callbacks below dismiss this dialog, whether the request succeeds
                // or fails.
                loadingDialog.show();
                presenter.getIndustryMapShareImage(chainCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public String getChainName(){
        return chainName;
    }

    @Override
    public void onShowIndustryMapImage(Bitmap bitmap) {
        loadingDialog.dismiss();

        // The preview screen subscribes after this post, and the sticky post keeps the bitmap
        // available to it; this is why the post comes before start.
        EventBus.getDefault().postSticky(bitmap);
        ShareImagePreviewActivity.start(this, chainName);
    }

    @Override
    public void onShowIndustryMapImageError(Throwable e) {
        loadingDialog.dismiss();
    }

    @Override
    public void onShareImageExists(boolean result) {
        // The current page is read here, so an answer that arrives after the user has left tab 0
        // does not show the button.
        titlebarShare.setVisibility(result && viewpager.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
        shareImgExists = result;
    }
}
