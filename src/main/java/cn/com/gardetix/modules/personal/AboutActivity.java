/*
 * Shows an about screen with a version label and links to a product introduction, a privacy policy
 * and a user agreement. onCreate inflates the layout, binds the views with ButterKnife and then
 * fills the version label. One click handler routes four view ids to their destinations.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;

public class AboutActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up views
        // such as version in the inflated layout.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        version.setText("V 2.7.6");
    }

    @OnClick({R.id.back, R.id.privacy_policy, R.id.product_intro, R.id.user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.privacy_policy:
                // Both web pages open in WebViewActivity through its url extra; only the privacy
                // page also passes a title.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://www.appvendor.example/privacy_policy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.product_intro:
                ProductIntroActivity.start(this);
                break;
            case R.id.user_agreement:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", "http://www.appvendor.example/License_Agreement.html");
                startActivity(intent1);
                break;
        }
    }
}
