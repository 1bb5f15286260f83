/*
 * Shows a full-width bottom dialog that offers camera, gallery or cancel. The choice is reported
 * to the listener as an integer code.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;

public class PhotoDialog extends Dialog {
    private OnItemClickListener onItemClickListener;

    public PhotoDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo);
        // Binding must follow setContentView so that the clickable views already exist in the
        // window.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;                // 对话框的高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;                // 对话框的宽度
        lp.gravity = Gravity.BOTTOM;                                             // 提示框显示在底部
        window.setAttributes(lp);
    }

    @OnClick({R.id.camera, R.id.gallery, R.id.cancel})
    public void onViewClicked(View view) {
        // Camera reports 1 and gallery reports 2. With no listener set, these taps neither report
        // nor close the dialog; cancel always closes it.
        switch (view.getId()) {
            case R.id.camera:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(1);
                    dismiss();
                }
                break;
            case R.id.gallery:
                if(onItemClickListener != null){
                    onItemClickListener.onItemClicked(2);
                    dismiss();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
                default:

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(int type);
    }
}
