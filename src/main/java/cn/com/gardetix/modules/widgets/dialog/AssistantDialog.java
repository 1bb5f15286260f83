/*
 * Dialog whose save button writes the bundled assistant_qr_code drawable to the gallery and then
 * closes, and whose close button only closes; ButterKnife.bind in onCreate routes both clicks to
 * onViewClicked.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.ViewUtils;

public class AssistantDialog extends Dialog {

    public AssistantDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_assistant);
        // Binding has to follow setContentView, because the buttons are looked up in the window's
        // view tree.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.save_button, R.id.close_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_button:
                saveImage(R.drawable.assistant_qr_code);
                // The dialog closes whether or not saving worked; the toast reports which.
                dismiss();
                break;
            case R.id.close_button:
                dismiss();
                break;
        }
    }

    private void saveImage(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
        // A false result shows a toast asking the user to grant storage permission and try again.
        boolean res = ViewUtils.saveBitmapToGallery(getContext(), bitmap);
        ToastUtils.showShortToast(
                getContext(),
                res ? "保存成功" : "保存失败，请授予存储权限后再试。"
        );
    }
}
