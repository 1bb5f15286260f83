/*
 * Wires a UserProfileFragment to its inflated layout. The constructor looks up eleven display
 * views in the given root and stores them in the fragment's fields. It then attaches a debounced
 * click listener to nine rows and card containers, each forwarding to the fragment's single
 * onViewClicked handler. The clickable views are kept in this object so unbind can detach their
 * listeners later. Construction must happen on an already inflated root before the fragment reads
 * its view fields, and unbind may run only once, after which those fields are null.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class UserProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, and that null is what marks the
     * binding as already released.
     */
    private UserProfileFragment target;

    /**
     * Each clickable view is held here only so unbind can remove the listener set on it; the
     * display views are stored on the fragment instead.
     */
    private View view2131296832;
    private View view2131296588;
    private View view2131296586;
    private View view2131296583;
    private View view2131296587;
    private View view2131296589;
    private View view2131296584;
    private View view2131296724;
    private View view2131296728;

    /**
     * The root view is passed in explicitly, so the caller supplies the fragment's inflated
     * layout. Each lookup throws an IllegalStateException naming the field or method if the id is
     * absent from source. The typed lookups also throw when the view has another class, so a
     * layout mismatch fails here rather than as a later null.
     */
    public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
        this.target = target;

        target.mobileContainer = Utils.findRequiredViewAsType(source, R.id.mobile_container, "field 'mobileContainer'", LinearLayout.class);
        target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
        target.genderView = Utils.findRequiredViewAsType(source, R.id.gender, "field 'genderView'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.card1 = Utils.findRequiredViewAsType(source, R.id.card_1, "field 'card1'", RoundedImageView.class);
        target.card2 = Utils.findRequiredViewAsType(source, R.id.card_2, "field 'card2'", RoundedImageView.class);

        // Every clickable row calls the same onViewClicked, so the fragment tells them apart by
        // the view it receives. DebouncingOnClickListener shares one enabled flag among all its
        // instances and re-enables it on the next main-thread post. A quick double tap, even
        // across two rows, therefore produces a single call.
        view2131296832 = Utils.findRequiredView(source, R.id.item_avatar, "method 'onViewClicked'");
        view2131296832.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2131296588 = Utils.findRequiredView(source, R.id.item_nickname, "method 'onViewClicked'");
        view2131296588.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view2131296586 = Utils.findRequiredView(source, R.id.item_realname, "method 'onViewClicked'");
        view2131296586.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view2131296583 = Utils.findRequiredView(source, R.id.item_gender, "method 'onViewClicked'");
        view2131296583.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view2131296587 = Utils.findRequiredView(source, R.id.item_company, "method 'onViewClicked'");
        view2131296587.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view2131296589 = Utils.findRequiredView(source, R.id.item_position, "method 'onViewClicked'");
        view2131296589.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view2131296584 = Utils.findRequiredView(source, R.id.item_email, "method 'onViewClicked'");
        view2131296584.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The card containers receive the clicks, not the card images bound above, so a tap
        // anywhere in a container reaches the handler with the container's view.
        view2131296724 = Utils.findRequiredView(source, R.id.card_1_container, "method 'onViewClicked'");
        view2131296724.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view2131296728 = Utils.findRequiredView(source, R.id.card_2_container, "method 'onViewClicked'");
        view2131296728.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    /**
     * Reverses the constructor. Because target is cleared on the first call, a second call fails
     * at the null check. Nulling the fragment's fields and the stored views means neither this
     * object nor the fragment keeps a reference to the view tree.
     */
    @Override
    public void unbind() {
        UserProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileContainer = null;
        target.accountName = null;
        target.avatar = null;
        target.nickName = null;
        target.realName = null;
        target.genderView = null;
        target.company = null;
        target.position = null;
        target.email = null;
        target.card1 = null;
        target.card2 = null;

        // Removing each listener drops the anonymous listener, which holds the fragment, from the
        // view.
        view2131296832.setOnClickListener(null);
        view2131296832 = null;

        view2131296588.setOnClickListener(null);
        view2131296588 = null;

        view2131296586.setOnClickListener(null);
        view2131296586 = null;

        view2131296583.setOnClickListener(null);
        view2131296583 = null;

        view2131296587.setOnClickListener(null);
        view2131296587 = null;

        view2131296589.setOnClickListener(null);
        view2131296589 = null;

        view2131296584.setOnClickListener(null);
        view2131296584 = null;

        view2131296724.setOnClickListener(null);
        view2131296724 = null;

        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
