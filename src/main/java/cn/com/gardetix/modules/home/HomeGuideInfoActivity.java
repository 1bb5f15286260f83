/*
 * Hosts a user-profile form as the last step of a guided setup. The form fragment is added only on
 * first creation, and both buttons close the screen after logging a click event.
 */
package cn.com.gardetix.modules.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.personal.UserProfileFragment;

import com.umeng.analytics.MobclickAgent;

public class HomeGuideInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_info);
        ButterKnife.bind(this);
        // The FragmentManager restores added fragments after recreation, so adding one here again
        // would put a second profile form in the same container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, UserProfileFragment.newInstance());
            fragmentTransaction.commit();
        }
    }

    /**
     * Skip and done both end the screen the same way and differ only in the analytics event id
     * they report through MobclickAgent.
     */
    @OnClick({R.id.done, R.id.skip})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.skip:
                MobclickAgent.onEvent(this, "click_213");
                finish();
                break;
            case R.id.done:
                MobclickAgent.onEvent(this, "click_214");
                finish();
                break;
        }
    }
}
