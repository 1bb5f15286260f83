/*
 * Decodes a QR code from a single still image. The camera button asks a camera app for a photo,
 * the gallery button asks for any image, and pick shows a toast when no app can answer.
 * onActivityResult turns either result into a Bitmap, hands it to CodeUtils.parseCode, and passes
 * non-empty text to handleResult. handleResult either routes the text and finishes this screen or
 * shows it in place. The two request codes tell the sources apart, since each returns its picture
 * in a different way.
 */
package cn.com.gardetix.modules.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.router.RouterActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.utils.ToastUtils;

import com.king.zxing.util.CodeUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a QR code from a photo taken with the camera app or a picture from the gallery (the
 * live camera preview library is not available), decoded with zxing. An app link (a "page"
 * parameter) goes through RouterActivity, a web address opens in WebViewActivity, any other text
 * is shown.
 */
public class QRCodeScanActivity extends BaseActivity {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    private TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_scan);
        resultView = findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an output Uri, a camera app returns only a small thumbnail in the
                // result's "data" extra, which is what onActivityResult reads.
                pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                pick(intent, REQUEST_ALBUM);
            }
        });
    }

    private void pick(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(this, "没有可用的应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, ends here without a toast.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        // The camera result carries the Bitmap itself in its extras; anything else under "data" is
        // treated as no picture.
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            Object photo = data.getExtras().get("data");
            bitmap = photo instanceof Bitmap ? (Bitmap) photo : null;
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            // The gallery result is a content Uri, opened as a stream and decoded, and
            // try-with-resources closes the stream. decodeStream returns null for data it cannot
            // decode, which then reaches the not-recognized toast.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A missing bitmap and a null or empty decode result end in the same toast.
        String result = bitmap == null ? null : CodeUtils.parseCode(bitmap);
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showShortToast(this, "未识别到二维码");
            return;
        }
        handleResult(result);
    }

    private void handleResult(String result) {
        Uri uri = Uri.parse(result);
        // Any hierarchical URI with a page query parameter counts as an app link, whatever its
        // scheme. This test runs before the web check, so a web address that carries a page
        // parameter also goes to RouterActivity, not the web view.
        if (uri.isHierarchical() && uri.getQueryParameter("page") != null) {
            Intent intent = new Intent(this, RouterActivity.class);
            intent.setData(uri);
            startActivity(intent);
            finish();
        } else if (result.startsWith("http://") || result.startsWith("https://")) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", result);
            startActivity(intent);
            finish();
        } else {
            // Other text stays on this screen, so the user can read it and scan again.
            resultView.setText(result);
        }
    }
}
