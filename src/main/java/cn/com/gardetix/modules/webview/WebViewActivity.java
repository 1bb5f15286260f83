package cn.com.gardetix.modules.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.main.ShareImagePreviewActivity;
import cn.com.gardetix.modules.widgets.dialog.ShareDialog;
import cn.com.gardetix.utils.CaptureUtils;
import cn.com.gardetix.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a web page (agreements, adverts, activities, pushed articles). Extras: url and title; the
 * share button appears with isShare (shareTitle, shareDescription, shareLogo, sharePage as the
 * link, else url); isTicket 1 shares a ticketed link for id; canPicShare 1 also offers the page
 * as a picture, with a QR code of qrCodeAddr under it when isQrCode is 1. Opened from the splash
 * ad or a push ("from"), back leads to MainActivity, since nothing of the app is behind it.
 */
public class WebViewActivity extends BaseActivity {
    /** ShareDialog's type for a link that gets a share ticket appended. */
    private static final int TICKET_SHARE_TYPE = 200;

    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleView;

    private String url;
    private String title;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        from = getIntent().getStringExtra("from");

        titleView = findViewById(R.id.title);
        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.web_view);
        titleView.setText(title == null ? "" : title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        View share = findViewById(R.id.share);
        share.setVisibility(getIntent().getBooleanExtra("isShare", false) ? View.VISIBLE : View.GONE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        initWebView();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShortToast(this, "链接无效");
            return;
        }
        webView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                // 只在本页面内打开 http(s) 链接
                return !(newUrl.startsWith("http://") || newUrl.startsWith("https://"));
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    titleView.setText(pageTitle);
                }
            }
        });
    }

    private void showShareDialog() {
        String shareTitle = getIntent().getStringExtra("shareTitle");
        String sharePage = getIntent().getStringExtra("sharePage");
        final ShareDialog dialog = new ShareDialog(this);
        dialog.setTitle(TextUtils.isEmpty(shareTitle) ? title : shareTitle);
        dialog.setText(getIntent().getStringExtra("shareDescription"));
        dialog.setThumbUrl(getIntent().getStringExtra("shareLogo"));
        dialog.setLinkUrl(TextUtils.isEmpty(sharePage) ? url : sharePage);
        if (getIntent().getIntExtra("isTicket", 0) == 1) {
            dialog.setContextType(TICKET_SHARE_TYPE);
            dialog.setContextId(getIntent().getStringExtra("id"));
        }
        dialog.setShowCaptureItem(getIntent().getIntExtra("canPicShare", 0) == 1);
        dialog.setOnItemClickListener(new ShareDialog.OnItemClickListener() {
            @Override
            public void onImageItemClicked() {
                sharePicture();
            }

            @Override
            public boolean onPlatformItemClicked(String platform) {
                return false;
            }
        });
        dialog.show();
    }

    /**
     * The visible page as a picture, with the QR code of qrCodeAddr under it when asked for.
     */
    private void sharePicture() {
        if (webView.getWidth() == 0 || webView.getHeight() == 0) {
            ToastUtils.showShortToast(this, "截图失败");
            return;
        }
        Bitmap bitmap = CaptureUtils.viewToBitmap(webView);
        String qrCodeAddr = getIntent().getStringExtra("qrCodeAddr");
        if (getIntent().getIntExtra("isQrCode", 0) == 1 && !TextUtils.isEmpty(qrCodeAddr)) {
            bitmap = CaptureUtils.addFooterForWeb(this, bitmap, qrCodeAddr);
        }
        EventBus.getDefault().postSticky(bitmap);
        ShareImagePreviewActivity.start(this, titleView.getText().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Steps back in the page history first; leaving a page opened from the splash ad or a push
     * goes to the main screen.
     */
    private void back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (("SplashActivity".equals(from) || "push".equals(from)) && MainActivity.instance == null) {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }
}
