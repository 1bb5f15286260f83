/*
 * Drives the home screen. On view creation it binds the layout, sizes and hides the banner, and
 * sets up a two-page tab pager. It then creates a HomePresenter that fetches banner data and calls
 * back into setBannerData. Banner taps go through bannerJump, which records the click and opens a
 * web page, and the header buttons route through OnClick, several of them behind a visitor check.
 * The fragment registers with EventBus in onCreate so a RefreshBanner event can refetch banners,
 * and it unregisters in onDestroy while also releasing the presenter. The scan button goes through
 * HomeFragmentPermissionsDispatcher, which calls back requestCameraPermission or
 * neverAskCameraPermission.
 */
package cn.com.gardetix.modules.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.home.BannerData;
import cn.com.gardetix.data.model.home.RefreshBanner;
import cn.com.gardetix.data.model.home.WebExtMetaBean;
import cn.com.gardetix.modules.base.BaseFragment;
import cn.com.gardetix.modules.deals.ExitsDealsActivity;
import cn.com.gardetix.modules.deals.FinancingDealsActivity;
import cn.com.gardetix.modules.deals.MADealsActivity;
import cn.com.gardetix.modules.deals.NewIssueDealsActivity;
import cn.com.gardetix.modules.home.banner.Banner;
import cn.com.gardetix.modules.home.banner.listener.OnBannerListener;
import cn.com.gardetix.modules.home.banner.loader.GlideImageLoader;
import cn.com.gardetix.modules.home.banner.transformer.DefaultTransformer;
import cn.com.gardetix.modules.home.mvpview.HomeView;
import cn.com.gardetix.modules.home.presenter.ActivityRecordPresenter;
import cn.com.gardetix.modules.home.presenter.HomePresenter;
import cn.com.gardetix.modules.main.QRCodeScanActivity;
import cn.com.gardetix.modules.message.MessageActivity;
import cn.com.gardetix.modules.search.SearchActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements HomeView {

    @BindView(R.id.banner_layout)
    LinearLayout bannerLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.home_tab)
    SmartTabLayout tab;

    @BindView(R.id.home_pager)
    ViewPager pager;

    /**
     * Created in init, so it is null until the view exists; onRefreshBannerEvent and onDestroy
     * check for null for that reason.
     */
    private HomePresenter presenter;
    @BindView(R.id.message)
    ImageView message;

    /**
     * Tab header views taken from the SmartTabLayout after setViewPager. Both are restyled on each
     * page change, and the second is also used to intercept touches from visitors.
     */
    private TextView tabTitle0;
    private TextView tabTitle1;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Binding must happen before init, because init reads the banner, tab and pager fields that
     * ButterKnife fills in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, before any view exists, so a RefreshBanner event can
        // arrive while presenter is still null; the handler guards for that.
        EventBus.getDefault().register(this);
    }

    /**
     * 刷新banner
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBannerEvent(RefreshBanner data) {
        // ThreadMode.MAIN delivers this on the main thread. If init has not run yet there is no
        // presenter, and the event is dropped.
        if (presenter != null) {
            presenter.getBannerData();
        }
    }

    private void init() {
        //根据屏幕 计算banner高度
        int bannerHeight = ViewUtils.getScreenSize(getContext()).x * 30 / 68 + ViewUtils.dpToPx(10.0F);
        // The height computed above is the screen width times 30/68 plus 10 dp. On a 1080 px wide
        // screen that is 1080*30/68 = 476 px (integer division) plus 10 dp in pixels, while the
        // width fills the parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        banner.setLayoutParams(params);
        // Hidden until setBannerData receives a non-empty list, so no empty banner space shows
        // while the request is pending or if it returns nothing.
        banner.setVisibility(View.GONE);

        // The two pages have a fixed order, index 0 for the first title and index 1 for the
        // second. The page listener and the touch guard below depend on that order.
        final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager()
                , FragmentPagerItems.with(getActivity())
                .add("创投事件", HomeEventFragment.class)
                .add("我的关注", HomeAttentionFragment.class)
                .create());

        pager.setAdapter(adapter);
        // Keeping as many offscreen pages as there are pages (2) means neither child fragment is
        // destroyed when the user switches tabs.
        pager.setOffscreenPageLimit(adapter.getCount());
        tab.setViewPager(pager);


        // The casts assume each tab view that SmartTabLayout created is a TextView. getTabAt only
        // returns these after setViewPager has built the tabs.
        tabTitle0 = (TextView) tab.getTabAt(0);
        tabTitle1 = (TextView) tab.getTabAt(1);

        // Page 0 is selected at start, so only the first title is styled as selected here; the
        // second keeps its layout default until a page change.
        setTabTitle(tabTitle0, true);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both titles are restyled on every selection, so exactly one of them appears
                // selected.
                setTabTitle(tabTitle0, position == 0);
                setTabTitle(tabTitle1, position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 为tab标题添加触摸事件，判断是否为游客
        tabTitle1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true from onTouch consumes the gesture. When isVisitor reports true
                // the tab never receives the press and does not switch to the second page; all
                // other actions pass through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return AuthenticateUtils.isVisitor(v.getContext(), true);
                }
                return false;
            }
        });

        // The view is attached before the request so the banner result can call back setBannerData
        // on this fragment.
        presenter = new HomePresenter();
        presenter.attachView(this);
        presenter.getBannerData();
    }

    /**
     * 设置tab的样式
     */
    private void setTabTitle(TextView title, boolean isSelected) {

        // Both branches use the same text size and differ only in colour and the fake-bold flag.
        // The dimension is read in pixels and converted, because setTextSize(float) takes sp.
        if (isSelected) {
            title.setTextSize(ViewUtils.px2sp(getContext().getResources().getDimension(R.dimen.text_normal_1)));
            title.setTextColor(Color.parseColor("#022D6E"));
            title.getPaint().setFakeBoldText(true);
        } else {
            title.setTextSize(ViewUtils.px2sp(getContext().getResources().getDimension(R.dimen.text_normal_1)));
            title.setTextColor(Color.parseColor("#777777"));
            title.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * 设置banner
     */
    @Override
    public void setBannerData(final List<BannerData> data) {
        // A null or empty list only hides the banner; the images and click listener from an
        // earlier call stay in place.
        if (data == null || data.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);

        // Each entry's URL is resolved through Utils.getRealUrl, giving one image per BannerData
        // in the same order, so click positions index straight back into data.
        List<String> urls = new ArrayList<>();
        for (BannerData obj : data) {
            urls.add(Utils.getRealUrl(obj.getUrl()));
        }

        banner.setImages(urls)
                .setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .setBannerAnimation(DefaultTransformer.class)
                .start();

        // The listener captures this call's list, so a later setBannerData replaces both the
        // images and the list used for clicks.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                bannerJump(data, position);
            }
        });
    }

    /**
     * 处理banner的跳转
     */
    private void bannerJump(List<BannerData> data, int position) {
        // Drops any click whose position falls outside the captured list.
        if (data == null || position < 0 || position >= data.size()) {
            return;
        }

        BannerData bannerObj = data.get(position);

        // The analytics event id carries the one-based position: position 0 sends click_215_01 and
        // position 2 sends click_215_03.
        MobclickAgent.onEvent(getContext(), "click_215_0" + (position + 1));

        WebExtMetaBean extMetaBean = bannerObj.getExtMeta();
        // Only banners whose extMeta has a non-empty link address are recorded and opened. Other
        // banners send just the analytics event above.
        if (extMetaBean != null && !TextUtils.isEmpty(extMetaBean.getLinkAddress())) {

            // Content type 25 is recorded with the arguments 25 and 1, and every other content
            // type with 26 and 5.
            if (bannerObj.getContentType() == 25) {
                new ActivityRecordPresenter().record(extMetaBean.getId(), 25, 1); // 记录点击
            } else {
                new ActivityRecordPresenter().record(extMetaBean.getId(), 26, 5); // 记录活动点击
            }

            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title", extMetaBean.getTitle());
            intent.putExtra("url", extMetaBean.getLinkAddress());
            intent.putExtra("from", "banner");
            // canShare is an int flag, and only the value 1 enables sharing in the web view.
            intent.putExtra("isShare", extMetaBean.getCanShare() == 1 ? true : false);
            intent.putExtra("shareTitle", extMetaBean.getShareTitle());
            intent.putExtra("shareDescription", extMetaBean.getShareDescription());
            intent.putExtra("shareLogo", extMetaBean.getShareThumb());
            intent.putExtra("contentType", bannerObj.getContentType());
            intent.putExtra("activityId", extMetaBean.getId());

            intent.putExtra("canPicShare", extMetaBean.getCanPicShare());
            intent.putExtra("isQrCode", extMetaBean.getIsQrCode());
            intent.putExtra("qrCodeAddr", extMetaBean.getQrCodeAddr());
            intent.putExtra("sharePage", extMetaBean.getSharePage());

            startActivity(intent);
        }
    }

    /**
     * 设置消息量
     */
    public void setMessageCount(int count) {
        // Any non-zero count, including a negative one, shows the red icon; only zero shows the
        // plain icon.
        if (count == 0) {
            message.setImageResource(R.drawable.ic_message);
        } else {
            message.setImageResource(R.drawable.ic_message_red);
        }
    }

    @OnClick({R.id.search_layout
            , R.id.home_filter
            , R.id.message
            , R.id.sweep_code
            , R.id.event_financing
            , R.id.event_merger
            , R.id.event_exit
            , R.id.event_ipo})
    public void OnClick(View view) {
        // Message, settings and scan first run the visitor check and return when it reports true,
        // so neither the analytics event nor navigation happens. Search and the four deal lists
        // open for anyone.
        switch (view.getId()) {

            case R.id.message:        //消息
                if (AuthenticateUtils.isVisitor(getActivity(), true)) {
                    return;
                }
                MobclickAgent.onEvent(getContext(), "click_219");
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;

            case R.id.search_layout:    //搜索
                MobclickAgent.onEvent(getContext(), "click_216");
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;

            case R.id.home_filter:    //设置 关注
                if (AuthenticateUtils.isVisitor(getActivity(), true)) {
                    return;
                }
                MobclickAgent.onEvent(getContext(), "click_225");
                startActivity(new Intent(getActivity(), HomeSettingActivity.class));
                break;

            case R.id.sweep_code:    //二维码
                if (AuthenticateUtils.isVisitor(getActivity(), true)) {
                    return;
                }
                MobclickAgent.onEvent(getContext(), "click_220");
                // The dispatcher opens the scanner at once if camera permission is held. Otherwise
                // it requests the permission, and the result comes back through
                // onRequestPermissionsResult.
                HomeFragmentPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(this);
                break;

            case R.id.event_financing:    //融资
                MobclickAgent.onEvent(getContext(), "click_221");
                startActivity(new Intent(getActivity(), FinancingDealsActivity.class));
                break;

            case R.id.event_merger:    //并购
                MobclickAgent.onEvent(getContext(), "click_222");
                startActivity(new Intent(getActivity(), MADealsActivity.class));
                break;

            case R.id.event_exit:    //退出
                MobclickAgent.onEvent(getContext(), "click_223");
                startActivity(new Intent(getActivity(), ExitsDealsActivity.class));
                break;

            case R.id.event_ipo:    //上市
                MobclickAgent.onEvent(getContext(), "click_224");
                startActivity(new Intent(getActivity(), NewIssueDealsActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter and removes the EventBus subscription made in onCreate; the
        // isRegistered check keeps a repeated unregister from happening.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its request code and call
        // requestCameraPermission or neverAskCameraPermission.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 进入二维码页面
     */
    void requestCameraPermission() {
        // Reached only once camera permission is held, either at the first check or after the user
        // grants it.
        startActivity(new Intent(getActivity(), QRCodeScanActivity.class));
    }

    /**
     * 永久拒绝授予权限
     */
    void neverAskCameraPermission() {
        // Called when the user denied the permission and the system will no longer show the
        // request, so the app settings screen is the only route left.
        showPermissionsDialog();
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the settings screen open on this app's own details page.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void showPermissionsDialog() {
        // The negative button has no listener and only closes the dialog; the positive one opens
        // the app's settings.
        new StyledDialog.Builder(getActivity())
                .setTitle("权限申请")
                .setMessage("使用该功能需要权限，请前往系统设置开启权限。")
                .setMessageGravity(Gravity.LEFT)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new StyledDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        openAppSettings();
                    }
                })
                .show();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoadDataError(Throwable e) {

    }
}
