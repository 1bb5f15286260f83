/*
 * Lets the user edit one profile field picked by the "option" extra, saves the change through the
 * server, and hands the edited profile back to the caller. onCreate reads the serialized profile
 * and option, sets the input limit and counter, then prefills the matching field. A save click
 * copies the trimmed text into both a request object and the local profile, and updateProfile
 * posts the request. On success the profile is returned with RESULT_OK; the pending call sits in a
 * CompositeDisposable that onDestroy clears.
 */
package cn.com.gardetix.modules.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.personal.UserProfile;
import cn.com.gardetix.data.model.personal.UserProfileEditor;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.widgets.dialog.LoadingDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class UserProfileEditorActivity extends BaseActivity {

    /**
     * Values of the "option" extra; each selects which profile field is shown, limited and saved.
     */
    public static final int OPTION_NICKNAME = 1;
    public static final int OPTION_REAL_NAME = 2;
    public static final int OPTION_COMPANY = 3;
    public static final int OPTION_POSITION = 4;
    public static final int OPTION_EMAIL = 5;

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.count)
    TextView countView;

    /**
     * Read once in onCreate; 0 when the extra is absent, which matches no case below, so nothing
     * is prefilled and the title stays empty.
     */
    private int option;
    /**
     * Save writes the new value into this object, and the same object is returned as the result.
     */
    private UserProfile userProfile;
    private LoadingDialog loadingDialog;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_profile_editor);

        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);

        // The switch below dereferences this profile, so the caller must supply it.
        userProfile = (UserProfile) getIntent().getSerializableExtra("profile");

        option = getIntent().getIntExtra("option", 0);

        // Email has no length limit and no character counter
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(option == OPTION_EMAIL ? Integer.MAX_VALUE: 20)});

        countView.setVisibility(option == OPTION_EMAIL ? View.GONE: View.VISIBLE);

        // Registered before the prefill below, so that setText also fires onTextChanged and the
        // counter starts at the existing length, e.g. a 5-character nickname shows "5/20".
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length comes from the field after the change; the filter caps it at 20 for
                // every option but email, whose counter is hidden.
                countView.setText(editText.getText().length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        String title = "";

        switch (option) {
            case OPTION_NICKNAME:
                editText.setText(userProfile.getNickname());
                title = "昵称";
                break;
            case OPTION_REAL_NAME:
                editText.setText(userProfile.getUserName());
                title = "真实姓名";
                break;
            case OPTION_COMPANY:
                editText.setText(userProfile.getCompany());
                title = "公司";
                break;
            case OPTION_POSITION:
                editText.setText(userProfile.getPosition());
                title = "职位";
                break;
            case OPTION_EMAIL:
                editText.setText(userProfile.getEmail());
                title = "邮箱";
                break;
        }

        titleView.setText(title);

        editText.setHint("请输入" + title);

        // Puts the cursor after the prefilled text.
        editText.setSelection(editText.getText().length());
    }

    @OnClick({R.id.back_icon, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.save:
                // Surrounding spaces are dropped, and a blank entry becomes an empty string.
                String text = editText.getText().toString().trim();
                // An empty email passes so the field can be cleared; only non-empty text must pass
                // Utils.isEmail.
                if (option == OPTION_EMAIL && !TextUtils.isEmpty(text) && !Utils.isEmail(text)) {
                    ToastUtils.showShortToast(this, "请输入正确的邮箱格式");
                    return;
                }
                // Only the chosen field is set on the request. The local profile takes the same
                // value before sending, so after an error it already holds the unsaved text.
                UserProfileEditor editor = new UserProfileEditor();
                switch (option) {
                    case OPTION_NICKNAME:
                        editor.setNickname(text);
                        userProfile.setNickname(text);
                        break;
                    case OPTION_REAL_NAME:
                        editor.setUserName(text);
                        userProfile.setUserName(text);
                        break;
                    case OPTION_COMPANY:
                        editor.setCompany(text);
                        userProfile.setCompany(text);
                        break;
                    case OPTION_POSITION:
                        editor.setPosition(text);
                        userProfile.setPosition(text);
                        break;
                    case OPTION_EMAIL:
                        editor.setEmail(text);
                        userProfile.setEmail(text);
                        break;
                }
                updateProfile(editor);
                break;
        }
    }

    /**
     * onStart shows the loading dialog. onComplete hides it, returns the edited profile with
     * RESULT_OK and closes. onError hides it and leaves the screen open.
     */
    private void updateProfile(UserProfileEditor editor) {
        RestManager restManager = new RestManager();
        Observable observable = ApiClient.getPersonalService().updateUserProfile(editor);
        disposables.add(restManager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                loadingDialog.show();
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();

                Intent intent = new Intent();
                intent.putExtra("profile", userProfile);
                setResult(RESULT_OK, intent);

                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                loadingDialog.dismiss();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any unfinished update so its callbacks don't run on a destroyed activity.
        disposables.clear();
    }
}
