/*
 * A loading dialog that shows the shared loading layout and cannot be closed by the back key or by
 * an outside tap, so the caller must dismiss it.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.com.gardetix.R;

public class  NoFrameLoadingDialog extends Dialog {

    public NoFrameLoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_state_loading);
    }
}
