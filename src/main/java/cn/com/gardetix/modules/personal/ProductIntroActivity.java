/*
 * Shows the activity_product_intro layout; its only interaction is a back control that closes the
 * activity.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;

public class ProductIntroActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, ProductIntroActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_intro);
		// Must follow setContentView, because binding looks up R.id.back in the content just set.
		ButterKnife.bind(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
