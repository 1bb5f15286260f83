/*
 * Shows a full-width bottom dialog with two gender choices and a cancel option. The chosen option
 * is reported to the listener as an integer code.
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

public class GenderDialog extends Dialog {
    private OnItemClickListener onItemClickListener;

    public GenderDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gender);
        // Binding must follow setContentView so that the clickable views already exist in the
        // window.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;         // 对话框的高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;         // 对话框的宽度
        lp.gravity = Gravity.BOTTOM;                                             // 提示框显示在底部
        window.setAttributes(lp);
    }

    @OnClick({R.id.female, R.id.male, R.id.cancel})
    public void onViewClicked(View view) {
        // Male reports 2 and female reports 1. With no listener set, these taps neither report nor
        // close the dialog; cancel always closes it.
        switch (view.getId()) {
            case R.id.male:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(2);
                    dismiss();
                }
                break;
            case R.id.female:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(1);
                    dismiss();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(int type);
    }
}
