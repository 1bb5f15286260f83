/*
 * Collects a VIP trial application (name, position, mobile, email and company), validates it on
 * the client and submits it as a Tryout through the personal API service. On submit, the five
 * fields are checked and the first failure stops with a toast. Otherwise commit shows a loading
 * dialog, closes the screen when the request completes and dismisses the dialog on error. Each
 * request's disposable is kept in a composite that onDestroy clears.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.personal.Tryout;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.widgets.dialog.LoadingDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class VIPTryoutActivity extends BaseActivity {

    @BindView(R.id.name)
    EditText nameView;

    @BindView(R.id.position)
    EditText positionView;

    @BindView(R.id.mobile)
    EditText mobileView;

    @BindView(R.id.email)
    EditText emailView;

    @BindView(R.id.company)
    EditText companyView;

    private LoadingDialog loadingDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, VIPTryoutActivity.class);
        context.startActivity(intent);
    }

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_tryout);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @OnClick({R.id.back_icon, R.id.button, R.id.tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tel:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                Uri telUri = Uri.parse("tel:010-12345678");
                callIntent.setData(telUri);
                startActivity(callIntent);
                break;
            case R.id.button:
                // Values are trimmed first, so input made only of spaces counts as empty, and the
                // length limits apply to the trimmed text.
                String name = nameView.getText().toString().trim();
                String position = positionView.getText().toString().trim();
                String mobile = mobileView.getText().toString().trim();
                String email = emailView.getText().toString().trim();
                String company = companyView.getText().toString().trim();

                // The checks run in a fixed order (all emptiness checks, then email format, then
                // the 50-character limits) and return at the first failure, so only one toast
                // appears. For example, an empty name together with a bad email reports only the
                // missing name.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(position)) {
                    ToastUtils.showShortToast(this, "请输入职务");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showShortToast(this, "请输入邮箱");
                    return;
                }
                if (TextUtils.isEmpty(company)) {
                    ToastUtils.showShortToast(this, "请输入公司");
                    return;
                }
                if (!Utils.isEmail(email)) {
                    ToastUtils.showShortToast(this, "邮箱格式不正确");
                    return;
                }
                // A 51-character trimmed name is rejected; one of exactly 50 characters passes.
                if (name.length() > 50) {
                    ToastUtils.showShortToast(this, "姓名超过50个字符");
                    return;
                }
                if (position.length() > 50) {
                    ToastUtils.showShortToast(this, "职务超过50个字符");
                    return;
                }
                if (mobile.length() > 50) {
                    ToastUtils.showShortToast(this, "手机号超过50个字符");
                    return;
                }
                if (email.length() > 50) {
                    ToastUtils.showShortToast(this, "邮箱超过50个字符");
                    return;
                }
                if (company.length() > 50) {
                    ToastUtils.showShortToast(this, "公司超过50个字符");
                    return;
                }

                // The validated values are copied into the request body, with the name going into
                // userName.
                Tryout tryout = new Tryout();
                tryout.setCompany(company);
                tryout.setEmail(email);
                tryout.setMobile(mobile);
                tryout.setPosition(position);
                tryout.setUserName(name);

                this.commit(tryout);
                break;
        }
    }

    /**
     * A new RestManager is created for each submission. The Disposable it returns is added to the
     * composite so onDestroy can cancel the request.
     */
    private void commit(Tryout tryout) {
        RestManager manager = new RestManager();
        Observable observable = ApiClient.getPersonalService().tryoutVip(tryout);

        disposables.add(manager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                loadingDialog.show();
            }

            // Success is taken from onComplete, and the response value is not used. The screen
            // closes after the confirmation toast.
            @Override
            public void onComplete() {
                loadingDialog.dismiss();
                ToastUtils.showShortToast(VIPTryoutActivity.this, "申请成功，稍后会有工作人员联系您！");
                finish();
            }

            // The base listener's onError runs first, then the dialog is dismissed. The screen
            // stays open with the entered values so the user can retry.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending callbacks from showing toasts or dismissing the dialog on a
        // destroyed activity.
        disposables.clear();
    }
}
