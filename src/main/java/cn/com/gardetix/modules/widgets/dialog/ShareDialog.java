/*
 * Bottom-anchored share sheet: callers fill in title, text, thumbnail and link through setters,
 * then show it, and tapping a platform row records that platform and, unless the listener consumes
 * the tap, dismisses and shares. When a content type has been set, sharing first fetches a ticket
 * from the server, rebuilds the link from it with makeShareUrl, and only then calls invokeShare;
 * otherwise invokeShare uses the link as given. The capture row instead hands control back through
 * OnItemClickListener.onImageItemClicked. Capture-row visibility is applied only in onCreate, so
 * setShowCaptureItem must run before the first show.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.login.LoginResponse;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Share;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class ShareDialog extends Dialog {

    /**
     * 内容分享的类型
     */
    private int contextType = -1;

    /**
     * 分享的id
     */
    private String contextId;

    /**
     * Optional; when null, every platform tap shares directly and the capture tap only dismisses.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Capture-item row, bound by ShareDialog_ViewBinding and shown or hidden from showCaptureItem
     * in onCreate.
     */
    @BindView(R.id.image)
    TextView image;

    /**
     * 分享的平台
     */
    private String platform;

    private String title;
    private String text;
    private String thumbUrl;
    /**
     * Overwritten with the ticketed URL once a ticket arrives; type 200 reads the caller's value
     * as its base before that happens.
     */
    private String linkUrl;

    /**
     * Read only in onCreate, so changing it after the first show has no visible effect.
     */
    private boolean showCaptureItem = true;

    /**
     * Shown while the ticket request is in flight and dismissed on either result.
     */
    private LoadingDialog loadingDialog;
    private Context context;

    /**
     * The context is kept for the share call and for its failure toast.
     */
    public ShareDialog(Context context) {
        super(context, R.style.CustomDialog);
        loadingDialog = new LoadingDialog(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Binding must follow setContentView so the views it looks up already exist.
        ButterKnife.bind(this);
        initWindow();
        image.setVisibility(showCaptureItem?View.VISIBLE:View.GONE);
    }

    /**
     * Stretches the window to full width, wraps its height and pins it to the bottom edge, so the
     * sheet sits along the screen's bottom.
     */
    private void initWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbUrl(String image) {
        this.thumbUrl = image;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setContextType(int contextType) {
        this.contextType = contextType;
    }

    public void setShowCaptureItem(boolean showCaptureItem) {
        this.showCaptureItem = showCaptureItem;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Builds a web-page share from the stored fields and sends it to the platform last chosen in
     * handleItemClick; only failure is reported to the user, as a short toast.
     */
    private void invokeShare() {
        Share.Web web = new Share.Web();
        web.title = title;
        web.text = text;
        // The fixed default thumbnail is used when thumbUrl is empty and always for the
        // "SinaWeibo" target; otherwise thumbUrl goes through Utils.getRealUrl.
        String defStr = "https://cvimage.oss-cn-beijing.aliyuncs.com/ic_share_logo240.png";
        if (!TextUtils.isEmpty(thumbUrl) && !platform.equals("SinaWeibo")) {
            defStr = Utils.getRealUrl(thumbUrl);
        }
        web.thumbUrl = defStr;
        web.linkUrl = linkUrl;

        Share.with(context)
                .web(web)
                .callback(new Share.Callback() {
                    @Override
                    public void onStart(String platform) {
                    }

                    @Override
                    public void onComplete(String platform) {

                    }

                    @Override
                    public void onFailure(String errMsg, Throwable throwable) {
                        ToastUtils.showShortToast(context, "分享失败");
                    }
                })
                .to(platform);
    }

    /**
     * Any content type other than the initial -1 needs a server ticket before sharing.
     */
    private boolean isCompanyShare() {
        return contextType != -1;
    }

    /**
     * Requests a ticket for contextType and contextId; on success the ticket is folded into
     * linkUrl and the share starts, on error the base handling runs and the loading dialog closes
     * without sharing.
     */
    private void requestShareTicket() {
        new RestManager().makeApiCall(ApiClient.getMainService().getShareTicket(contextType, contextId),
                new OnResponseListener<String>() {

                    @Override
                    public void onStart(Disposable disposable) {
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(String response) {
                        loadingDialog.dismiss();
                        linkUrl = makeShareUrl(response);
                        invokeShare();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Maps contextType to a path segment under a fixed web host and adds id, ticket, user id and
     * type as query parameters; for example type 3 with id 42 and ticket t yields
     * .../fund/index.html?id=42&ticket=t&cvsuid=<uid>&shareType=3.
     */
    private String makeShareUrl(String ticket) {
        String url = "";
        Uri.Builder builder;
        String type = "";
        switch (contextType){
            case 1:
                type = "company";
                break;
            case 27:
                type = "brand-details";
                break;
            case 2:
                type = "agency";
                break;
            case 3:
                type = "fund";
                break;
            case 4:
                type = "lp";
                break;
            case 15:
                type = "people";
                break;
            case 16:
            // Types 16, 17, 18 and 55 all share the event page; 16 alone also gets isIpo=true
            // below.
            case 17:
            case 18:
                type = "event";
                break;
            case 55:
                type = "event";
                break;
            case 70:
                type = "medium-agency";
                break;
            case 90:
                type = "report";
                break;
            // Type 200 returns early, keeping the caller's own link host and path and adding only
            // ticket and shareType.
            case 200:
                builder = Uri.parse(linkUrl).buildUpon();
                builder.appendQueryParameter("ticket", ticket);
                builder.appendQueryParameter("shareType", String.valueOf(contextType));
                url = builder.build().toString();
                return url;
        }
        builder = Uri.parse("https://wxm.gardetix.com.cn/").buildUpon();
        builder.appendPath(type).appendPath("index.html");
        builder.appendQueryParameter("id", contextId);
        builder.appendQueryParameter("ticket", ticket);
        builder.appendQueryParameter("cvsuid", getUid());
        builder.appendQueryParameter("shareType", String.valueOf(contextType));
        if(contextType == 16) {
            builder.appendQueryParameter("isIpo", "true");
        }
        url = builder.build().toString();
        return url;
    }

    /**
     * Reads the cached login response through Reservoir; when nothing is cached or reading fails
     * it returns an empty string, leaving cvsuid empty in the URL.
     */
    private static String getUid() {
        try {
            if (Reservoir.contains(Constants.FileCacheKeys.LOGIN_RESPONSE)) {
                LoginResponse response = Reservoir.get(Constants.FileCacheKeys.LOGIN_RESPONSE,
                        LoginResponse.class);
                return response.getUid();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Cancel only dismisses; the capture row dismisses and then calls back; each platform row
     * passes its platform name to handleItemClick.
     */
    @OnClick({R.id.cancel, R.id.image, R.id.wechat, R.id.wechat_moments, R.id.weibo, R.id.qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.image:
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onImageItemClicked();
                }
                break;
            case R.id.wechat:
                handleItemClick("Wechat");
                break;
            case R.id.wechat_moments:
                handleItemClick("WechatMoments");
                break;
            case R.id.weibo:
                handleItemClick("SinaWeibo");
                break;
            case R.id.qq:
                handleItemClick("QQ");
                break;
        }
    }

    /**
     * Platform is recorded first because invokeShare reads it later, possibly after the ticket
     * request; a listener returning true takes over, leaving the dialog open and starting no
     * share.
     */
    private void handleItemClick(String platform) {
        this.platform = platform;
        if (onItemClickListener == null || !onItemClickListener.onPlatformItemClicked(platform)) {
            dismiss();

            if (isCompanyShare()) {
                requestShareTicket();
            } else {
                invokeShare();
            }
        }
    }

    /**
     * onPlatformItemClicked returns true to consume the tap and suppress the built-in share.
     */
    public interface OnItemClickListener {
        void onImageItemClicked();
        boolean onPlatformItemClicked(String platform);
    }
}
