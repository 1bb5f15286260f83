/*
 * Shows a cancelable dialog with a title, optional subtitle and scrollable content; the views are
 * looked up once in the constructor, after which the setters update them directly.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.com.gardetix.R;

public class TipDialog {

    private Dialog dialog;

    private TextView titleView;
    private TextView subtitleView;
    private TextView contentView;

    public TipDialog(Context context) {
        dialog = new Dialog(context, R.style.CustomDialog);
        // Both a touch outside the dialog and the back key close it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_tip);

        titleView = dialog.findViewById(R.id.title);
        subtitleView = dialog.findViewById(R.id.subtitle);
        contentView = dialog.findViewById(R.id.content);

        // Lets the content TextView scroll when its text exceeds the view.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
        // A null or empty subtitle hides its line; title and content have no such rule.
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void show() {
        dialog.show();
    }
}
