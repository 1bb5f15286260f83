package cn.com.gardetix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.gardetix.MainApplication;
import cn.com.gardetix.data.ApiErrorCodes;
import cn.com.gardetix.data.model.personal.AccountOverview;
import cn.com.gardetix.data.model.personal.ChainMenuData;
import cn.com.gardetix.data.model.personal.PersonMenuData;
import cn.com.gardetix.modules.main.UnVipDialogActivity;
import cn.com.gardetix.modules.main.VipOldDialogActivity;
import cn.com.gardetix.modules.widgets.dialog.VisitorDialog;
import cn.com.gardetix.utils.reservoir.Reservoir;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Access checks: visitors (no login, holding a visitor token) are asked to log in, and
 * member-only content is gated by the cached account's membership status. Whoever fails a check
 * is shown the visitor dialog or the membership dialogs.
 */
public class AuthenticateUtils {

    /**
     * True when nobody is logged in and a visitor token is held; with showHint the visitor dialog
     * asks the user to log in.
     */
    public static boolean isVisitor(Context context, boolean showHint) {
        boolean visitor;
        try {
            visitor = !Reservoir.contains(Constants.FileCacheKeys.LOGIN_RESPONSE)
                    && Reservoir.contains(Constants.FileCacheKeys.VISITOR_TOKEN);
        } catch (IOException e) {
            e.printStackTrace();
            visitor = false;
        }
        if (visitor && showHint) {
            showVisitorDialog(context);
        }
        return visitor;
    }

    /**
     * Handles a permission error code from the server: 4011 opens the non-member dialog, 4012 the
     * expired-membership dialog, 4013 and 4014 ask a visitor to log in (4014 counts as not a
     * member for a logged-in user).
     */
    public static void check(String code) {
        Activity activity = MainApplication.getApplication().getCurrentActivity();
        if (activity == null || code == null) {
            return;
        }
        switch (code) {
            case ApiErrorCodes.UN_VIP_ERROR:
                openUnVip(activity);
                break;
            case ApiErrorCodes.VIP_OLD_ERROR:
                openVipOld(activity);
                break;
            case ApiErrorCodes.VISITOR_ERROR:
                showVisitorDialog(activity);
                break;
            case ApiErrorCodes.AUTHENTICATE_ERROR:
                if (isLoggedIn()) {
                    openUnVip(activity);
                } else {
                    showVisitorDialog(activity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Member gate: true only for a logged-in member (userStatus 1, or 4 on trial). Others are
     * shown the matching dialog.
     */
    public static boolean check(Context context) {
        if (!isLoggedIn()) {
            showVisitorDialog(context);
            return false;
        }
        AccountOverview overview = null;
        try {
            if (Reservoir.contains(Constants.FileCacheKeys.ACCOUNT_OVERVIEW)) {
                overview = Reservoir.get(Constants.FileCacheKeys.ACCOUNT_OVERVIEW, AccountOverview.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        int userStatus = overview == null ? 0 : overview.getUserStatus();
        if (userStatus == 1 || userStatus == 4) {
            return true;
        }
        if (userStatus == 3) {
            openVipOld(context);
        } else {
            openUnVip(context);
        }
        return false;
    }

    /**
     * Chain gate: true when the chain is in the account's menu (AUTHENTICATE_MENU, loaded by
     * MainApplication.loadPersonalMenu); otherwise the non-member dialog is shown.
     */
    public static boolean check(Context context, String chainCode) {
        if (!isLoggedIn()) {
            showVisitorDialog(context);
            return false;
        }
        try {
            if (chainCode != null && Reservoir.contains(Constants.FileCacheKeys.AUTHENTICATE_MENU)) {
                PersonMenuData menu = Reservoir.get(Constants.FileCacheKeys.AUTHENTICATE_MENU, PersonMenuData.class);
                if (menu != null && menu.getData() != null) {
                    for (ChainMenuData item : menu.getData()) {
                        if (item != null && chainCode.equals(item.getChainCode())) {
                            return true;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        openUnVip(context);
        return false;
    }

    private static boolean isLoggedIn() {
        try {
            return Reservoir.contains(Constants.FileCacheKeys.LOGIN_RESPONSE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static Activity activityOf(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return MainApplication.getApplication().getCurrentActivity();
    }

    private static void showVisitorDialog(Context context) {
        Activity activity = activityOf(context);
        if (activity != null && !activity.isFinishing()) {
            new VisitorDialog(activity).show();
        } else if (context != null) {
            // 没有可用的界面时直接提示
            ToastUtils.showShortToast(context, "请先登录");
        }
    }

    private static void openUnVip(Context context) {
        open(context, UnVipDialogActivity.class);
    }

    private static void openVipOld(Context context) {
        open(context, VipOldDialogActivity.class);
    }

    /**
     * The screen that started a membership dialog not created yet; the dialog's onCreate clears it.
     */
    public static WeakReference<Activity> opener = new WeakReference<>(null);

    /**
     * Several failing requests of one screen must not stack several dialogs: none opens while one
     * is on its way or in front.
     */
    private static void open(Context context, Class<? extends Activity> dialog) {
        Activity current = MainApplication.getApplication().getCurrentActivity();
        if (current != null && (current == opener.get() || !current.isFinishing()
                && (current instanceof UnVipDialogActivity || current instanceof VipOldDialogActivity))) {
            return;
        }
        Context from = activityOf(context);
        if (from == null) {
            from = MainApplication.getApplication();
        }
        Intent intent = new Intent(from, dialog);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        opener = new WeakReference<>(from instanceof Activity ? (Activity) from : null);
    }
}
