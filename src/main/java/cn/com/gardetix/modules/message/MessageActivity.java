/*
 * Shows two message pages, follow-up messages and notices, in a ViewPager under a SmartTabLayout,
 * and lets the user mark every unread message on the shown page as read. The index in tab names
 * the shown page and is kept in step by the page listener. page0Count and page1Count hold the
 * unread counts handed in through setMessageClear, and the clear icon reflects only the shown
 * page's count. A click on that icon, when its count is above zero, asks the server for fresh
 * counts, marks the page read if the server count is still positive, then reloads that page's
 * fragment from its first page.
 */
package cn.com.gardetix.modules.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.message.MessageCount;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.ViewUtils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import io.reactivex.Observable;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tab)
    SmartTabLayout smartTab;
    @BindView(R.id.message_setting)
    ImageView messageSetting;

    private TextView tabTitle0;
    private TextView tabTitle1;

    /**
     * Index of the shown page, 0 for follow-up and 1 for notices; defaults to the notice page when
     * the launching intent has no "extra_tab" value.
     */
    private int tab = 1;
    private FragmentPagerItemAdapter adapter;

    /**
     * Both counts start at 0, so the clear button does nothing until setMessageClear has stored a
     * count above zero for the shown page.
     */
    private int page0Count;
    private int page1Count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        init();
    }

    /**
     * NEW_TASK lets this be called from a context that is not an Activity.
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("extra_tab", tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Stores the count even for a page that is not shown, so a later page switch can restore the
     * icon; the icon itself changes only for the shown page. Example: with tab 1 shown,
     * setMessageClear(0, 5) stores page0Count = 5 and returns, and selecting page 0 later calls it
     * again with 5, switching to the pressed icon.
     */
    public void setMessageClear(int tab, int count) {
        if (tab == 0){
            page0Count = count;
        } else {
            page1Count = count;
        }
        if (this.tab != tab) {
            return;
        }

        if (messageSetting == null) {
            return;
        }
        if (count == 0) {
            messageSetting.setImageResource(R.drawable.ic_message_clear_nor);
        } else {
            messageSetting.setImageResource(R.drawable.ic_message_clear_pre);
        }
    }

    private void init() {
        tab = getIntent().getIntExtra("extra_tab", 1);

        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("跟踪消息", FollowersMessageFragment.class)
                .add("通知消息", SystemMessageFragment.class)
                .create());
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(adapter.getCount());
        smartTab.setViewPager(pager);

        tabTitle0 = (TextView) smartTab.getTabAt(0);
        tabTitle1 = (TextView) smartTab.getTabAt(1);
        setTabTitle(tabTitle0, tab == 0);
        setTabTitle(tabTitle1, tab == 1);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // tab is updated first so that setMessageClear's shown-page check passes and the
                // icon follows the new page.
                tab = i;
                setMessageClear(i, i == 0 ? page0Count : page1Count);
                setTabTitle(tabTitle0, i == 0);
                setTabTitle(tabTitle1, i == 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // This later call replaces the limit set from adapter.getCount() above, so one page on
        // each side of the shown one is kept alive.
        pager.setOffscreenPageLimit(1);
        pager.setCurrentItem(tab);

    }

    private void setTabTitle(TextView view, boolean isSelected) {
        if (isSelected) {
            // getDimension returns pixels while setTextSize(float) takes sp, so the size is
            // converted through ViewUtils.px2sp.
            view.setTextSize(ViewUtils.px2sp(getResources().getDimension(R.dimen.text_large_3)));
            view.setTextColor(Color.parseColor("#022D6E"));
            view.getPaint().setFakeBoldText(true);
        } else {
            view.setTextSize(ViewUtils.px2sp(getResources().getDimension(R.dimen.text_large_5)));
            view.setTextColor(Color.parseColor("#777777"));
            view.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (MainActivity.instance == null) {
            //主界面不存在时先启动主界面,再关闭当前页
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @OnClick({R.id.back_icon, R.id.message_setting})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                onBackPressed();
                break;
            case R.id.message_setting:
                // Acts only when the shown page's stored count is above zero; otherwise the click
                // does nothing.
                switch (tab) {

                    case 0:
                        if (page0Count > 0) {
                            getMessageCount(0);
                        }
                        break;
                    case 1:
                        if (page1Count > 0) {
                            getMessageCount(1);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Re-checks with the server before clearing: getUserCount belongs to page 0 and getSysCount to
     * page 1. Example: page 1 shown with page1Count 4 but getSysCount 0 only shows the no-unread
     * toast, and nothing is marked read.
     */
    private void getMessageCount(int page) {
        //跟踪us
        //通知sys
        Observable observable =  ApiClient.getMessageService().getMessageCount();
        new RestManager().makeApiCall(observable, new OnResponseListener<MessageCount>() {
            @Override
            public void onNext(MessageCount response) {
                if (response == null) {
                    return;
                }
                switch (page) {
                    case 0:

                        if (response.getUserCount() > 0) {
                            readAllMessage(0);
                        }else {
                            ToastUtils.showShortToast(MessageActivity.this, "暂无未读消息");
                        }
                        break;
                    case 1:
                        if (response.getSysCount() > 0) {
                            readAllMessage(1);
                        }else {
                            ToastUtils.showShortToast(MessageActivity.this, "暂无未读消息");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Page 0 uses the user-message read call and page 1 the system-message one; on success a toast
     * confirms and the page's fragment reloads.
     */
    private void readAllMessage(int page) {
        Observable observable;
        if (page == 0) {
            observable =  ApiClient.getMessageService().readUserMessageRead();
        } else {
            observable =  ApiClient.getMessageService().readSystemMessageRead();
        }
        new RestManager().makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object response) {
                ToastUtils.showShortToast(MessageActivity.this, "已成功设置已读");
                // The pager's id is needed to build the fragment tag, and pager is null once views
                // are unbound, so the reload is skipped then.
                if (pager == null) {
                    return;
                }
                // The tag "android:switcher:<pager id>:<position>" is the one a
                // FragmentPagerAdapter gives each page it adds, so the lookup finds the page only
                // if it has been created; if it has not, no reload happens. loadData(1) reloads
                // from the first page.
                switch (page) {
                    case 0:
                        //跟踪
                        Fragment fragmentUs = getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + 0);
                        if (fragmentUs != null && fragmentUs instanceof FollowersMessageFragment) {
                            ((FollowersMessageFragment) fragmentUs).loadData(1);
                        }
                        break;
                    case 1:
                        //通知
                        Fragment fragmentSys = getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + 1);
                        if (fragmentSys != null && fragmentSys instanceof SystemMessageFragment) {
                            ((SystemMessageFragment) fragmentSys).loadData(1);
                        }
                        break;

                }
            }
        });
    }
}
