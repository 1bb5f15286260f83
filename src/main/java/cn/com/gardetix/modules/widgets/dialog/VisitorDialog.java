/*
 * Dialog offered to visitors: onCreate inflates the layout and binds both buttons through
 * ButterKnife to onViewClicked, where land opens LoginActivity and then dismisses, and close only
 * dismisses.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.login.LoginActivity;

public class VisitorDialog extends Dialog {
    public VisitorDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_visitor);
        // Must follow setContentView, since binding looks the buttons up among the window's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.land, R.id.close_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.land:
                LoginActivity.start(view.getContext());
                dismiss();
                break;
            case R.id.close_button:
                dismiss();
                break;
        }
    }
}
