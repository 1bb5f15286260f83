/*
 * Turns the extra map of a push notification into a screen launch. handleMessageExtra parses the
 * JSON under the "page" key into PushModelData, and notificationJump maps its name either to a
 * message list screen or to a WebViewActivity built from its params. Only the two web targets also
 * mark the message read on the server, and on success an EventBus event carries the message id.
 */
package cn.com.gardetix.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.message.MessageRead;
import cn.com.gardetix.data.model.message.PushModelData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.login.LoginActivity;
import cn.com.gardetix.modules.message.ActivityMessageSingleActivity;
import cn.com.gardetix.modules.message.MessageActivity;
import cn.com.gardetix.modules.message.SystemMessageSingleActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageHelper {

    /**
     * A null map or a missing "page" key does nothing. The string is parsed by JSONObject first,
     * so JSON that is not an object fails before Gson maps it. Parse errors are printed and
     * swallowed, so a bad payload opens nothing.
     */
    public static void handleMessageExtra(Context context, Map<String, String> extra) {
        if (extra == null) {
            return;
        }
        if (extra.containsKey("page")) {
            try {
                JSONObject jsonObject = new JSONObject(extra.get("page"));
                PushModelData pushPageData = new Gson().fromJson(jsonObject.toString(), PushModelData.class);
                notificationJump(context, pushPageData, extra);
            } catch (JSONException | JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    private static void notificationJump(Context context, PushModelData pushModelData, Map<String, String> extra) {
        // The login check runs before any payload check. A logged-out user is sent to login even
        // when the payload is empty or unknown, and the target screen is not opened afterwards.
        if (!isLoggedIn()) {
            //没有登录，跳转到登录页面
            LoginActivity.start(context);
            return;
        }

        if (pushModelData == null) {
            return;
        }
        String name = pushModelData.getName();
        if (name == null) {
            return;
        }
        PushModelData.Params params = pushModelData.getParams();
        if (params == null) {
            return;
        }
        // The type picks the tab in the message-centre case and is passed on as contentType in the
        // Web case.
        int type = params.getType();

        // -1 marks a name that matches no case. It falls to the default of the second switch, so
        // nothing is launched.
        int pageType = -1;
        switch (name) {
            // 消息中心列表
            case "MessageList":
                // 消息中心
                pageType = 0;
                break;
            case "MessageSystemList":
                pageType = 1;
                break;
            case "MessageInvestEventList":
                pageType = 2;
                break;
            case "MessageActivityList":
                pageType = 3;
                break;
            case "Web":
                pageType = 4;
                break;
            case "Activity":
                pageType = 5;
                break;
            default:
                break;
        }
        switch (pageType) {
            case 0:
                // Type 1 selects position 0, and every other type selects position 1; for example,
                // type 2 gives position 1.
                int initPosition = type != 1 ? 1 : 0;
                MessageActivity.start(context, initPosition);
                break;

            case 1:
                // The list screens open without marking anything read; only the two web branches
                // call sysMessageRead.
                SystemMessageSingleActivity.start(context, 102, "系统通知");
                break;
            case 2:
                SystemMessageSingleActivity.start(context, 104, "关注领域");
                break;
            case 3:
                ActivityMessageSingleActivity.start(context, 107, "精彩活动");
                break;
            case 4:
                // The URL comes from linkAddress. canShare becomes true only when it equals 1, and
                // the same id is passed under both activityId and id.
                Intent webIntent = new Intent(context, WebViewActivity.class);
                webIntent.putExtra("from", "push");
                webIntent.putExtra("title", params.getTitle());
                webIntent.putExtra("url", params.getLinkAddress());
                webIntent.putExtra("isShare", params.getCanShare() == 1);

                webIntent.putExtra("activityId", params.getId());
                webIntent.putExtra("id", params.getId());
                webIntent.putExtra("contentType", params.getType());
                webIntent.putExtra("isTicket", params.getIsTicket());

                // for shared data
                webIntent.putExtra("shareTitle", params.getShareTitle());
                webIntent.putExtra("shareDescription", params.getShareDescription());
                webIntent.putExtra("shareLogo", params.getShareThumb());
                // for share pic
                webIntent.putExtra("canPicShare", params.getCanPicShare());
                webIntent.putExtra("isQrCode", params.getIsQrCode());
                webIntent.putExtra("qrCodeAddr", params.getQrCodeAddr());
                webIntent.putExtra("sharePage", params.getSharePage());

                // handleMessageExtra accepts any Context, and Android requires this flag to start
                // an activity from a Context that is not an Activity.
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webIntent);
                // The message id and type are read from the raw extra map, not from the parsed
                // params.
                sysMessageRead(extra);
                break;
            case 5:
                // Unlike the Web branch, the URL comes from activityPage, contentType is fixed at
                // 25 instead of params.getType(), and no id or isTicket extra is set.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", params.getTitle());
                intent.putExtra("url", params.getActivityPage());
                intent.putExtra("activityId", params.getId());
                intent.putExtra("isShare", params.getCanShare() == 1);
                intent.putExtra("shareTitle", params.getShareTitle());
                intent.putExtra("shareDescription", params.getShareDescription());
                intent.putExtra("shareLogo", params.getShareThumb());
                intent.putExtra("contentType", 25);

                //for share pic
                intent.putExtra("canPicShare", params.getCanPicShare());
                intent.putExtra("isQrCode", params.getIsQrCode());
                intent.putExtra("qrCodeAddr", params.getQrCodeAddr());
                intent.putExtra("sharePage", params.getSharePage());

                intent.putExtra("from", "push");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                sysMessageRead(extra);
                break;
            default:
                break;
        }
    }

    /**
     * Logged in means a cached login response exists under its key. A cache read error counts as
     * logged out.
     */
    private static boolean isLoggedIn() {
        final String key = Constants.FileCacheKeys.LOGIN_RESPONSE;
        try {
            return Reservoir.contains(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * A missing or empty messageId skips the request. messageType is null when its key is absent
     * and is passed as is.
     */
    private static void sysMessageRead(Map<String, String> extra) {
        if (!extra.containsKey("messageId")) {
            return;
        }
        final String id = extra.get("messageId");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The read endpoint takes a list of ids, so the single id is wrapped in one.
        List<String> ids = new ArrayList<String>();
        ids.add(id);
        String messageType = extra.get("messageType");
        Observable observable =
                ApiClient.getMessageService().getSysMessageRead(ids, messageType);
        // Only success is handled here. Subscribers on the default EventBus then receive a
        // MessageRead carrying the id.
        new RestManager().makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object data) {
                //标记已读成功
                MessageRead messageRead = new MessageRead();
                messageRead.setId(id);
                EventBus.getDefault().post(messageRead);
            }
        });
    }

}
