/*
 * Shows a VIP introduction screen under a transparent status bar with dark text. The back icon
 * closes it, and the main button logs an analytics click event and opens the trial application
 * screen.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.utils.ViewUtils;

import com.umeng.analytics.MobclickAgent;

public class VIPIntroActivity extends BaseActivity {

    /**
     * No new-task flag is added, so callers should pass an Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VIPIntroActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_intro);
        // Binding runs after setContentView so that the lookups can find the layout's views.
        ButterKnife.bind(this);

        this.initStatusBar();
    }

    private void initStatusBar() {
        // 图片在状态栏下显示，状态栏为透明，字体颜色为灰黑色
        ViewUtils.setStatusBarTransparent(this);
        ViewUtils.setStatusBarDark(this);
    }

    @OnClick({R.id.back_icon, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.button:
                MobclickAgent.onEvent(this , "click_304");
                VIPTryoutActivity.start(this);
                break;
        }
    }
}
