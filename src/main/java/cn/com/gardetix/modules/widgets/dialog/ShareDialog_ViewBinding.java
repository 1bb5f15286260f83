/*
 * Connects ShareDialog's layout to the dialog: it looks up the capture, four platform and cancel
 * views, stores the capture view in target.image, and routes each view's clicks to onViewClicked
 * through debouncing listeners. The one-argument constructor searches the dialog window's decor
 * view, so the content view must already be set, as in ShareDialog.onCreate. unbind clears the
 * target's field and every listener and may run only once.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    /**
     * Each bound view is kept so unbind can detach its click listener.
     */
    private View view2131296436;
    private View view2131296701;
    private View view2131296929;
    private View view2131297227;
    private View view2131297228;
    private View view2131297230;

    public ShareDialog_ViewBinding(ShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView fails when source lacks a view with the id; the description string names
     * the field or method in that failure.
     */
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
        target.image = Utils.castView(view, R.id.image, "field 'image'", TextView.class);
        view2131296701 = view;
        // The debouncing listener drops clicks arriving right after one already handled, so a
        // quick double tap cannot start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat, "method 'onViewClicked'");
        view2131297227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_moments, "method 'onViewClicked'");
        view2131297228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weibo, "method 'onViewClicked'");
        view2131297230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
        view2131296929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the dialog's reference to the capture view before detaching listeners.
        target.image = null;

        view2131296701.setOnClickListener(null);
        view2131296701 = null;
        view2131297227.setOnClickListener(null);
        view2131297227 = null;
        view2131297228.setOnClickListener(null);
        view2131297228 = null;
        view2131297230.setOnClickListener(null);
        view2131297230 = null;
        view2131296929.setOnClickListener(null);
        view2131296929 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
    }
}
