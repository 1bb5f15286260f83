/*
 * Wraps a platform Dialog around a fixed layout of title, message and up to two buttons,
 * configured only through the nested Builder: the Builder stores settings, create copies them onto
 * a new instance, and Builder.show also lays out the buttons and displays it. A null title,
 * message or button label hides that view. Before display, a lone button gets the single-button
 * background, and with no buttons the button row and divider are hidden. Each button runs its
 * listener and then, unless told otherwise, dismisses.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.gardetix.R;

public class StyledDialog {

    private Dialog dialog;

    private TextView titleView;
    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;

    private LinearLayout buttons;
    private View divider;

    /**
     * Private, so instances come only from Builder.create; the view lookups rely on the ids in the
     * styled dialog layout.
     */
    private StyledDialog(Context context) {
        dialog = new Dialog(context, R.style.StyleDialog);

        dialog.setContentView(R.layout.dialog_styled);

        titleView = dialog.findViewById(R.id.title);
        messageView = dialog.findViewById(R.id.message);
        positiveButton = dialog.findViewById(R.id.btn_ok);
        negativeButton = dialog.findViewById(R.id.btn_cancel);
        buttons = dialog.findViewById(R.id.buttons);
        divider = dialog.findViewById(R.id.divider);
    }

    private void setTitle(String s) {
        // Only null hides the title; an empty string still shows an empty view, and the same rule
        // holds for the message.
        titleView.setVisibility(s == null ? View.GONE : View.VISIBLE);
        titleView.setText(s);
    }

    private void setMessage(String s) {
        messageView.setVisibility(s == null ? View.GONE : View.VISIBLE);
        messageView.setText(s);
    }

    private void setMessageGravity(int i) {
        messageView.setGravity(i);
    }

    private void setPositiveButton(String s, OnClickListener listener) {
        setPositiveButton(s, listener, true);
    }

    private void setNegativeButton(String s, OnClickListener listener) {
        setNegativeButton(s, listener, true);
    }

    /**
     * The listener runs before dismissal, and the dialog stays open when dismiss is false.
     */
    private void setPositiveButton(String s, final OnClickListener listener, final boolean dismiss) {
        positiveButton.setVisibility(s == null ? View.GONE : View.VISIBLE);
        positiveButton.setText(s);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                if (dismiss) {
                    dismiss();
                }

            }
        });
    }

    private void setNegativeButton(String s, final OnClickListener listener, final boolean dismiss) {
        negativeButton.setVisibility(s == null ? View.GONE : View.VISIBLE);
        negativeButton.setText(s);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                if (dismiss) {
                    dismiss();
                }
            }
        });
    }

    private void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    /**
     * Reads the visibility set by create, so it must run after it; for example, a positive label
     * with no negative label gives the positive button the single-button background.
     */
    private void show() {
        if (positiveButton.getVisibility() == View.VISIBLE
                && negativeButton.getVisibility() == View.GONE) {
            positiveButton.setBackgroundResource(R.drawable.dialog_styled_button_single);
        }

        if (positiveButton.getVisibility() == View.GONE
                && negativeButton.getVisibility() == View.VISIBLE) {
            negativeButton.setBackgroundResource(R.drawable.dialog_styled_button_single);
        }

        if (positiveButton.getVisibility() == View.GONE
                && negativeButton.getVisibility() == View.GONE) {
            buttons.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        dialog.show();
    }

    /**
     * Switches both the enabled state and the text colour, and works after the dialog is shown.
     */
    public void setPositiveButtonEnable(boolean enable) {
        positiveButton.setEnabled(enable);
        positiveButton.setTextColor(Color.parseColor(enable ? "#6D83FC" : "#858C94"));
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnClickListener {
        void onClick();
    }



    public static class Builder {

        private Context context;

        private String title;
        private String message;
        private String positiveButtonLabel;
        private String negativeButtonLabel;

        /**
         * Defaults: cancelable, both buttons dismiss, message centred; labels start null, so
         * buttons stay hidden unless set.
         */
        private boolean cancelable = true;
        private boolean positiveDismiss = true;
        private boolean negativeDismiss = true;

        private int messageGravity = Gravity.CENTER;

        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            messageGravity = gravity;
            return this;
        }

        /**
         * The two-argument forms always dismiss after the listener.
         */
        public Builder setPositiveButton(String s, OnClickListener listener) {
            return setPositiveButton(s, listener, true);
        }

        public Builder setNegativeButton(String s, OnClickListener listener) {
            return setNegativeButton(s, listener, true);
        }

        public Builder setPositiveButton(String s, OnClickListener listener, boolean dismiss) {
            this.positiveButtonLabel = s;
            this.positiveListener = listener;
            this.positiveDismiss = dismiss;
            return this;
        }

        public Builder setNegativeButton(String s, OnClickListener listener, boolean dismiss) {
            this.negativeButtonLabel = s;
            this.negativeListener = listener;
            this.negativeDismiss = dismiss;
            return this;
        }

        public Builder setCancelable(boolean flag) {
            cancelable = flag;
            return this;
        }

        /**
         * Builds a fresh dialog on every call, so calling create or show twice yields two separate
         * dialogs.
         */
        public StyledDialog create() {
            StyledDialog sd = new StyledDialog(context);
            sd.setTitle(title);
            sd.setMessage(message);
            sd.setMessageGravity(messageGravity);
            sd.setCancelable(cancelable);
            sd.setPositiveButton(positiveButtonLabel, positiveListener, positiveDismiss);
            sd.setNegativeButton(negativeButtonLabel, negativeListener, negativeDismiss);
            return sd;
        }

        /**
         * Only this path applies the single-button and empty-row layout, since StyledDialog.show
         * is private.
         */
        public StyledDialog show() {
            StyledDialog styledDialog = create();
            styledDialog.show();
            return styledDialog;
        }
    }
}
