/*
 * Shows a dialog-style screen whose back and close buttons dismiss it. Its land button opens a web
 * page in the web view with sharing enabled and a preset share title and description, then closes
 * the dialog.
 */
package cn.com.gardetix.modules.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.utils.AuthenticateUtils;

public class UnVipDialogActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AuthenticateUtils.opener is emptied each time this screen is created, before the layout
        // is set.
        AuthenticateUtils.opener.clear();
        setContentView(R.layout.activity_dialog_unvip);
        ButterKnife.bind(this);
    }

    /**
     * Back and close share one branch; any other id does nothing.
     */
    @OnClick({R.id.back, R.id.close_button,R.id.land})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.close_button:
                finish();
                break;
            case R.id.land:
                Intent infoIntent = new Intent(this, WebViewActivity.class);
                infoIntent.putExtra("url", "https://wxm.company.example/apply/?type=app");
                infoIntent.putExtra("isShare", true);
                infoIntent.putExtra("shareTitle", "金融数据库免费试用");
                infoIntent.putExtra("shareDescription", "ExampleData专业版-股权研究、市场分析、商业决策");
                startActivity(infoIntent);
                finish();
                break;
        }
    }

}
