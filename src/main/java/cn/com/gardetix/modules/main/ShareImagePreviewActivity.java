/*
 * Shows one Bitmap handed over through EventBus and offers to save or share it. onCreate builds
 * the screen and registers last, so the sticky Bitmap reaches onBitmap after imageView exists.
 * onBitmap stores the picture for save and share, and both do nothing while it is still null.
 * share writes the picture as a PNG into the external cache, exposes it through a FileProvider Uri
 * with read permission granted, and opens the chooser. onDestroy unregisters from EventBus.
 */
package cn.com.gardetix.modules.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Preview of a captured picture (a page, chart or card) before it is shared. The caller posts the
 * Bitmap as a sticky EventBus event just before start; the picture can be saved to the gallery
 * or handed to Android's share sheet.
 */
public class ShareImagePreviewActivity extends BaseActivity {
    private ImageView imageView;
    private Bitmap bitmap;
    private String title;

    /**
     * Only the title travels in the Intent; a null title shows as empty text and is passed as the
     * share subject unchanged.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ShareImagePreviewActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image_preview);
        title = getIntent().getStringExtra("title");
        TextView titleView = findViewById(R.id.title);
        titleView.setText(title == null ? "" : title);
        imageView = findViewById(R.id.image);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBitmap(Bitmap bitmap) {
        // 取走后移除，避免下次预览显示旧图
        EventBus.getDefault().removeStickyEvent(bitmap);
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    private void save() {
        if (bitmap == null) {
            return;
        }
        // A false result shows the toast that asks for storage permission.
        boolean saved = ViewUtils.saveBitmapToGallery(this, bitmap);
        ToastUtils.showShortToast(this, saved ? "已保存至相册" : "保存失败，请授权存储权限后再试");
    }

    private void share() {
        if (bitmap == null) {
            return;
        }
        try {
            // The file goes into the app's external cache under photos. The FileProvider
            // configuration must cover that path, or getUriForFile throws
            // IllegalArgumentException, which is caught below.
            File dir = new File(getExternalCacheDir(), "photos");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("no cache directory");
            }
            // Because the name is fixed, each share overwrites the previous picture instead of
            // adding another file to the cache.
            File file = new File(dir, "share_image.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The authority is the package name plus ".fileProvider" and has to match the provider
            // declared for this app.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            // Grants the chosen app read access to the content Uri, which it could not open
            // otherwise.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, "分享"));
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this, "分享失败");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
