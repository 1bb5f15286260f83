/*
 * Hosts the app's five bottom tabs, each backed by a fragment that is created on first use, tagged
 * "fragment#0" to "fragment#4", and then shown or hidden rather than replaced. Startup in onCreate
 * binds the views, registers for EventBus, opens the home tab and starts the first-run screen, a
 * guide overlay, a config request and an advert request. Network results arrive through
 * RestManager callbacks held in one CompositeDisposable, which onDestroy clears. The unread
 * message count is cached in a field and pushed into the home and personal fragments when it is
 * fetched or when the personal tab opens. Search results from the right-hand drawer are passed on
 * to the registered filter listeners.
 */
package cn.com.gardetix.modules.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.home.AdvertBean;
import cn.com.gardetix.data.model.home.BannerData;
import cn.com.gardetix.data.model.home.ShowTabEvent;
import cn.com.gardetix.data.model.main.AppConfig;
import cn.com.gardetix.data.model.message.MessageCount;
import cn.com.gardetix.data.model.msgevent.Event;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.entities.EntitiesFragment;
import cn.com.gardetix.modules.filter.SearchDrawer;
import cn.com.gardetix.modules.home.HomeFragment;
import cn.com.gardetix.modules.home.HomeGuideIndustryActivity;
import cn.com.gardetix.modules.insight.InsightFragment;
import cn.com.gardetix.modules.login.LoginActivity;
import cn.com.gardetix.modules.personal.PersonalFragment;
import cn.com.gardetix.modules.report.ReportFragment;
import cn.com.gardetix.modules.widgets.dialog.AdvertDialog;
import cn.com.gardetix.modules.widgets.dialog.UpdateDialog;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.PrefsUtils;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements SearchDrawer.OnSearchDoneListener {

    /**
     * Index (0 to 4) of the last tab picked by a click. It is static, so it outlives the activity.
     * Only onViewClicked writes it, not the show*Tab methods, and showTabEvent reads it.
     */
    public static int currentTab;
    @BindView(R.id.bottom_tabs)
    LinearLayout bottomTabs;
    @BindView(R.id.tab_home)
    LinearLayout homeTab;
    @BindView(R.id.tab_insight)
    LinearLayout insightTab;
    @BindView(R.id.tab_entities)
    LinearLayout entitiesTab;
    @BindView(R.id.tab_report)
    LinearLayout reportTab;
    @BindView(R.id.tab_me)
    LinearLayout meTab;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.search_drawer)
    public SearchDrawer searchDrawer;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime;
    /**
     * Created lazily by addFilterListener and null until then, which onSearchDone and
     * removeFilterListener check for.
     */
    private ArrayList<OnFilterListener> filterListeners;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Latest unread total, user plus system counts, kept so the personal tab can still be updated
     * when it is opened after the fetch.
     */
    private int count = 0;
    /**
     * Set in onCreate and cleared in onDestroy; showTabEvent returns early while it is null.
     */
    public static MainActivity instance;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before any step below touches bottomTabs, the tabs or the drawer.
        ButterKnife.bind(this);
        instance = this;
        // Registration is needed for the showTabEvent subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // On a fresh start this adds fragment#0; on recreation the existing tagged fragment is
        // found and shown instead.
        showHomeTab();
        searchDrawer.setDrawerLayout(drawerLayout);
        searchDrawer.setOnSearchDoneListener(this);
        firstLogin();
        showGuide1();
        checkUpdate();
        checkAdvert();
    }

    private void firstLogin() {
        //登录
        if (PrefsUtils.getFirstLogin() == 1) {
            //修改值
            PrefsUtils.setFirstLogin(2);
            startActivity(new Intent(this, HomeGuideIndustryActivity.class));
        }
    }

    private void showGuide1() {
        // Builds three full-screen pages on a translucent black background that tapping elsewhere
        // can't dismiss. Each page advances through the given button id, and pages two and three
        // highlight the bottomTabs children at indices 3 and 1.
        NewbieGuide.with(this)
                .setLabel("guide1")
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(Color.parseColor("#CC000000"))
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.view_guide_home_01, R.id.next_001)
                )
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(Color.parseColor("#CC000000"))
                        .addHighLight(bottomTabs.getChildAt(3))
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.view_guide_home_02, R.id.next_002))
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(Color.parseColor("#CC000000"))
                        .setEverywhereCancelable(false)
                        .addHighLight(bottomTabs.getChildAt(1))
                        .setLayoutRes(R.layout.view_guide_home_03, R.id.next_003)
                ).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unread counts are fetched again on every start, and only for logged-in users.
        if(isLoggedIn()){getMessageCount();}
    }

    private void getMessageCount(){
        Observable<Response<MessageCount>> observable = ApiClient.getMessageService().getMessageCount();
        RestManager<MessageCount> restManager = new RestManager<>();
        disposables.add(restManager.makeApiCall(observable, new OnResponseListener<MessageCount>() {
            @Override
            public void onNext(MessageCount messageCount) {
                // A null body leaves the previous count and the fragments untouched.
                if (messageCount==null){
                    return;
                }
                count = messageCount.getUserCount() + messageCount.getSysCount();
                // Either fragment may not exist yet if its tab was never opened. The null checks
                // skip it, and the cached count covers the personal tab later.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment#0");
                if (fragment != null) {
                    ((HomeFragment)fragment).setMessageCount(count);
                }

                Fragment fragment1 = getSupportFragmentManager().findFragmentByTag("fragment#4");
                if (fragment1 != null) {
                    ((PersonalFragment)fragment1).setMessageCount(count);
                }
            }
        }));
    }

    public void showHomeTab() {
        selectTab(homeTab);
        showFragment(0);
    }

    public void showInsightTab() {
        selectTab(insightTab);
        showFragment(1);
    }

    public void showEntitiesTab() {
        selectTab(entitiesTab);
        showFragment(2);
    }

    public void showReportTab() {
        selectTab(reportTab);
        showFragment(3);
    }

    public void showMeTab() {
        selectTab(meTab);
        showFragment(4);
    }

    /**
     * Marks exactly one child as selected, compared by identity. Every child of bottomTabs is cast
     * to LinearLayout.
     */
    private void selectTab(LinearLayout tab) {
        for (int i = 0; i < bottomTabs.getChildCount(); i++) {
            LinearLayout childAt = (LinearLayout) bottomTabs.getChildAt(i);
            childAt.setSelected(childAt == tab);
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_insight, R.id.tab_entities, R.id.tab_report, R.id.tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                currentTab = 0;
                showHomeTab();
                break;
            case R.id.tab_insight:
                currentTab = 1;
                // When the newbie-guide pref isn't 1, insight opens through clickable(), which
                // locks all tabs for a while; otherwise it opens directly.
                if(PrefsUtils.getNewbieGuide()!=1) {clickable();}else {showInsightTab();}
                break;
            case R.id.tab_entities:
                currentTab = 2;
                showEntitiesTab();
                break;
            case R.id.tab_report:
                currentTab = 3;
                showReportTab();
                break;
            case R.id.tab_me:
                // A visitor is stopped here before currentTab changes, so the previous tab stays
                // current.
                if(AuthenticateUtils.isVisitor(this, true)){return;}
                currentTab = 4;
                showMeTab();
                // The fragment added by showMeTab is committed asynchronously, so a lookup by tag
                // right away can fail. The 300 ms delay gives the commit time to run before the
                // cached count is pushed.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment#4");
                        if (fragment != null) {
                            ((PersonalFragment)fragment).setMessageCount(count);
                        }
                    }
                }, 300);
                break;
        }
    }

    /**
     * Disables all five tabs, opens insight, and enables them again after 3000 ms, so any tab
     * click within those three seconds is ignored.
     */
    private void clickable() {
        homeTab.setClickable(false);
        insightTab.setClickable(false);
        entitiesTab.setClickable(false);
        reportTab.setClickable(false);
        meTab.setClickable(false);
        showInsightTab();
        insightTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                homeTab.setClickable(true);
                insightTab.setClickable(true);
                entitiesTab.setClickable(true);
                reportTab.setClickable(true);
                meTab.setClickable(true);
            }
        }, 3000);
    }

    /**
     * Walks all five tags in one transaction. The chosen position is added if absent or shown if
     * present, and every other existing fragment is hidden. Example: showFragment(2) with #0 and
     * #2 already added hides #0, shows #2 and leaves #1, #3 and #4 absent. Hidden fragments keep
     * their state.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 5; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment#" + i);
            if (position == i) {
                if (fragment == null) {
                    transaction.add(R.id.container, newFragment(i), "fragment#" + i);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
        // Allows the commit after onSaveInstanceState without throwing; the change can then be
        // lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    private Fragment newFragment(int position) {
        switch (position) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return InsightFragment.newInstance();
            case 2:
                return EntitiesFragment.newInstance();
            case 3:
                return ReportFragment.newInstance();
            case 4:
                return PersonalFragment.newInstance();
        }
        // Reached only for a position outside 0 to 4.
        throw new InvalidParameterException("Invalid position: " + position);
    }

    public void showDrawer(int position) {
        searchDrawer.showDrawer(position);
    }

    @Override
    public void onSearchDone(int position, SearchOptions data) {
        if (filterListeners != null) {
            for (OnFilterListener listener : filterListeners) {
                listener.onFilterDone(position, data);
            }
        }
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open right-hand drawer. Otherwise two presses within 2000 ms
            // are needed to finish. Example: a press at 10000 ms shows the toast, a second at
            // 11500 finishes, but a second at 12500 would show the toast again.
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtils.showShortToast(this, "再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
            // Returning true consumes every back press, so the default handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Duplicates are not filtered: a listener added twice fires twice per search.
     */
    public void addFilterListener(OnFilterListener listener) {
        if (filterListeners == null) {
            filterListeners = new ArrayList<>();
        }
        filterListeners.add(listener);
    }

    public void removeFilterListener(OnFilterListener listener) {
        // List.remove drops only the first matching entry.
        if (filterListeners != null && filterListeners.indexOf(listener) >= 0) {
            filterListeners.remove(listener);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The position extra has the form "parent-child", and only parent 2 is handled. For
            // "2-1" the entities tab opens and an Event tagged "1" is posted, carrying the search
            // options under "data". A non-numeric part makes Integer.valueOf throw
            // NumberFormatException.
            String position = intent.getStringExtra("position");
            SearchOptions data = (SearchOptions) intent.getSerializableExtra("searchData");
            if (position != null && position.contains("-")) {
                int parentPosition = Integer.valueOf(position.split("-")[0]);
                int childPosition = Integer.valueOf(position.split("-")[1]);
                if (parentPosition == 2) {
                    showEntitiesTab();
                    Bundle extras = new Bundle();
                    extras.putSerializable("data", data);
                    // A sticky post stays available to subscribers that register later, such as a
                    // fragment just added by showEntitiesTab.
                    EventBus.getDefault().postSticky(new Event("" + childPosition, extras));
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTabEvent(final ShowTabEvent event) {
        // Ignores events arriving after onDestroy or before the views are bound.
        if (instance==null){return;}
        if (homeTab==null){return;}
        if (event==null){return;}
        // Runs 50 ms later on the main thread. Unless insight was the last clicked tab, home is
        // shown. The home badge is reset to 0 either way, and from == 1 also opens the login
        // screen.
        homeTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (currentTab != 1) {
                            showHomeTab();
                        }
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment#0");
                        if (fragment != null) {
                            ((HomeFragment) fragment).setMessageCount(0);
                        }
                        if (event.getFrom() == 1) {
                            LoginActivity.start(MainActivity.this);
                        }
                    }
                });
            }
        },50);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending calls so their callbacks no longer reach this activity.
        disposables.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        instance=null;
    }
    /**
     * 检查更新
     */
    private void checkUpdate() {
        RestManager<AppConfig> restManager = new RestManager<>();
        // The observable is raw-typed, so the AppConfig type of the listener isn't checked at
        // compile time.
        Observable observable = ApiClient.getMainService().getAppConfigs();
        disposables.add(restManager.makeApiCall(observable,new OnResponseListener<AppConfig>() {
            @Override
            public void onNext(AppConfig data) {
                // A null config stops here; showUpdateDialog also returns on a null upgrade
                // section.
                if (data == null) {return;}
                showUpdateDialog(data.getUpgradeVersion());
            }
        }));
    }

    /**
     * 首页广告
     */
    private void checkAdvert() {
        // Continues only for a logged-in user or when isVisitor(this, false) returns true;
        // otherwise no banner request is made.
        if (isLoggedIn()||AuthenticateUtils.isVisitor(this,false)){

        }else {
            return;
        }
        RestManager<List<BannerData>> restManager = new RestManager<>();
        Observable observable = ApiClient.getHomeService().getBannerList(1);
        disposables.add(restManager.makeApiCall(observable, new OnResponseListener<List<BannerData>>() {
            @Override
            public void onNext(List<BannerData> bannerDatas) {
                if (bannerDatas==null||bannerDatas.size()==0){return;}
                // Keeps only entries with ad space type 5 and a non-empty id. The LinkedHashMap
                // keeps server order; for a repeated id the last entry wins but stays at the first
                // position.
                Map<String,BannerData> data = new LinkedHashMap<>();
                for (BannerData bannerData : bannerDatas) {
                    if (bannerData.getAdSpaceType()==5){
                        if (!TextUtils.isEmpty(bannerData.getId())){
                            data.put(bannerData.getId(),bannerData);
                        }
                    }
                }
                if (data.size()>0){
                    List<BannerData> advert = advert(data);
                    if (advert.size()>0){
                        AdvertDialog advertDialog = new AdvertDialog(MainActivity.this,advert);
                        advertDialog.show();
                    }
                }
            }

            // This empty override swallows errors, so a failed request shows nothing.
            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Counts down how often each advert may still appear, storing the counts per id as JSON in the
     * advert pref. A stored count wins over the server's alertTimes, and new ids use the server
     * value. Adverts with a count above 0 are returned and saved with count minus 1. Example: the
     * server sends 3 for one id, so the first three launches show it and save 2, 1 and 0, and the
     * fourth skips it.
     */
    private List<BannerData> advert(Map<String, BannerData> data) {
        List<BannerData> list = new ArrayList<>();
        String advert = PrefsUtils.getAdvert();
        // With nothing stored yet, the incoming map itself is serialized, so the lookup below
        // reads the server counts.
        if (TextUtils.isEmpty(advert)){
            AdvertBean advertBean = new AdvertBean();
            advertBean.setData(data);
            advert = new Gson().toJson(advertBean);
        }
        AdvertBean advertBean = new Gson().fromJson(advert, AdvertBean.class);
        Map<String, BannerData> map = advertBean.getData();
        Iterator<String> iterator = data.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            BannerData bannerData = data.get(key);
            Integer alertTimes;
            if (map.containsKey(key)){
                alertTimes = map.get(key).getAlertTimes();
            }else {
                alertTimes = data.get(key).getAlertTimes();
            }
            if (alertTimes>0){
                list.add(bannerData);
                // The decrement is written into the incoming objects, and those are what gets
                // saved.
                data.get(key).setAlertTimes(alertTimes-1);
            }else {
                data.get(key).setAlertTimes(alertTimes);
            }
        }
        // Only ids in the current response are saved, so counts for ids the server no longer sends
        // are dropped.
        AdvertBean advertBean1 = new AdvertBean();
        advertBean1.setData(data);
        PrefsUtils.setAdvert(new Gson().toJson(advertBean1));
        return list;
    }

    private void showUpdateDialog(AppConfig.UpgradeVersion upgradeVersion) {
        if (null == upgradeVersion) {
            return;
        }

        int androidCurrentVersion = upgradeVersion.getAndroidCurrentVersion();
        int androidUserfulVersion = upgradeVersion.getAndroidUserfulVersion();
        String packageURL = upgradeVersion.getPackageUrl();

        // A version code the user chose to ignore is not offered again.
        int ignoreVersion = PrefsUtils.getIgnoreVersion();
        if (ignoreVersion == androidCurrentVersion) {
            return;
        }
        // Any dialog needs the current version code to exceed the fixed 276. The policy becomes 1
        // when the usable version code also exceeds it. Example: current 280 with usable 270 gives
        // policy 0; with usable 278 it gives policy 1.
        if (276 >= androidCurrentVersion) {
            return;
        }
        int updatePolicy = 0;
        if (276 < androidUserfulVersion) {
            updatePolicy = 1;// 强制更新
        }
        UpdateDialog updateDialog = new UpdateDialog(this);
        updateDialog.setChangelog(upgradeVersion.getAndroidDescribe());
        updateDialog.setAndroidApkUrl(upgradeVersion.getPackageUrl());
        updateDialog.setLatestVersionName(upgradeVersion.getAndroidShowVersion());
        updateDialog.setLatestVersionCode(upgradeVersion.getAndroidCurrentVersion());
        updateDialog.setUpdatePolicy(updatePolicy);
        updateDialog.show();
    }

    /**
     * Implemented by screens that want the drawer's search results; they register through
     * addFilterListener and leave through removeFilterListener.
     */
    public interface OnFilterListener {
        void onFilterDone(int position, SearchOptions data);
    }

}
