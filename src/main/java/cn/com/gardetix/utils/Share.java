/*
 * A fluent builder: with wraps a Context, web and callback set the content and listener, and to
 * performs the share. to joins the non-empty title, text and link into one newline-separated
 * plain-text message. It then opens a chooser for an ACTION_SEND intent and reports onStart,
 * followed by either onComplete or onFailure.
 */
package cn.com.gardetix.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a web page. The share platforms' SDK is not available, so the page (title, text and
 * link) goes to Android's share sheet; the platform name ("Wechat", "WechatMoments",
 * "SinaWeibo", "QQ") only titles the sheet and is passed back to the callback.
 */
public class Share {

    /**
     * The web page to share.
     */
    public static class Web {
        public String title;
        public String text;
        public String thumbUrl;
        public String linkUrl;
    }

    /**
     * Told when sharing starts, was handed on, or failed.
     */
    public interface Callback {
        void onStart(String platform);

        void onComplete(String platform);

        void onFailure(String errMsg, Throwable throwable);
    }

    /**
     * Used to start the chooser; it decides whether FLAG_ACTIVITY_NEW_TASK is needed.
     */
    private final Context context;
    private Web web;
    private Callback callback;

    private Share(Context context) {
        this.context = context;
    }

    public static Share with(Context context) {
        return new Share(context);
    }

    public Share web(Web web) {
        this.web = web;
        return this;
    }

    public Share callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The two Wechat codes and SinaWeibo get Chinese labels; any other code, such as "QQ", is
     * shown as it is, and null becomes "".
     */
    private static String platformName(String platform) {
        if ("Wechat".equals(platform)) {
            return "微信";
        } else if ("WechatMoments".equals(platform)) {
            return "朋友圈";
        } else if ("SinaWeibo".equals(platform)) {
            return "微博";
        }
        return platform == null ? "" : platform;
    }

    public void to(String platform) {
        // Without content, onFailure is the only callback; onStart is never called.
        if (web == null) {
            if (callback != null) {
                callback.onFailure("nothing to share", new IllegalStateException("no web content"));
            }
            return;
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(web.title)) {
            content.append(web.title);
        }
        if (!TextUtils.isEmpty(web.text)) {
            // The separator goes in only after something already written. Example: title "A",
            // empty text and link "L" give "A\nL"; with both title and text empty, only the link
            // remains and there is no leading newline.
            content.append(content.length() > 0 ? "\n" : "").append(web.text);
        }
        if (!TextUtils.isEmpty(web.linkUrl)) {
            content.append(content.length() > 0 ? "\n" : "").append(web.linkUrl);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The subject is the raw title, which can be null even when the text is not.
        send.putExtra(Intent.EXTRA_SUBJECT, web.title);
        send.putExtra(Intent.EXTRA_TEXT, content.toString());
        Intent chooser = Intent.createChooser(send, "分享到" + platformName(platform));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws an AndroidRuntimeException.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
            // This means the chooser opened, not that the user finished sharing.
            if (callback != null) {
                callback.onComplete(platform);
            }
        } catch (ActivityNotFoundException e) {
            // Reached when no activity can take the chooser intent; the exception's message
            // becomes errMsg.
            if (callback != null) {
                callback.onFailure(e.getMessage(), e);
            }
        }
    }
}
