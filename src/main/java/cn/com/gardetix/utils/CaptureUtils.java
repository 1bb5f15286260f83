/*
 * Turns views into bitmaps and frames them for sharing: the content is drawn on a white
 * background, stacked between an inflated header and a footer carrying a QR code, and handed to a
 * CaptureCallback. Capture can start from a plain Android view (captureView) or from a React
 * Native view tag (captureRNView). Each entry point runs an AsyncTask whose worker thread sends
 * the drawing of the live view to the main thread through onMainThread, then merges the header and
 * footer on the worker thread. The React path finds the native view by reading private fields of
 * the React UI manager through reflection. The footer's QR code holds a share address with the uid
 * read from the cached login response.
 */
package cn.com.gardetix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.login.LoginResponse;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.react.views.scroll.ReactScrollView;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.king.zxing.util.CodeUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class CaptureUtils {

    /**
     * Uses the view's current laid-out size, so the view must already be measured and laid out,
     * because a zero width or height makes createBitmap throw. The white fill keeps transparent
     * parts of the view from staying transparent in the image.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Stacks the bitmaps top to bottom in argument order, all left-aligned. For example, 1080x200,
     * 1080x1900 and 900x400 give 1080x2500, with a 180-pixel transparent strip right of the last
     * one. Called with no bitmaps, both sizes stay zero, which createBitmap rejects.
     */
    public static Bitmap mergeBitmap(Bitmap... bms) {
        int maxWidth = 0;
        int totalHeight = 0;
        for (Bitmap bm : bms) {
            if (bm.getWidth() > maxWidth) {
                maxWidth = bm.getWidth();
            }
            totalHeight += bm.getHeight();
        }

        Bitmap bmOverlay = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        // delta is the running top edge, so each bitmap starts where the previous one ended.
        int delta = 0;
        for (int i = 0; i < bms.length; i++) {
            canvas.drawBitmap(bms[i], 0, delta, null);
            delta += bms[i].getHeight();
        }
        return bmOverlay;
    }

    public static void captureRNView(ReactContext context, int tag, CaptureCallback callback) {
        new CaptureRNViewTask(context, callback).execute(tag);
    }

    /**
     * Adds only a footer, with no header, and its QR code encodes the given url instead of the
     * uid-bearing share address. The result is a new bitmap drawn from the input.
     */
    public static Bitmap addFooterForWeb(Context context, Bitmap bitmap, String url) {
        View footer = LayoutInflater.from(context).inflate(R.layout.view_share_footer, null);
        // The footer has no parent, so it must be measured and laid out here or viewToBitmap would
        // see a zero size.
        measureView(footer);
        Bitmap bitmapFooter = createQRCode(context, url, 300);
        ImageView qrCode = footer.findViewById(R.id.qr_code);
        qrCode.setImageBitmap(bitmapFooter);
        // This is drawn after the QR image is set, so the code appears in the footer bitmap.
        Bitmap footerBitmap = CaptureUtils.viewToBitmap(footer);

        return CaptureUtils.mergeBitmap(bitmap, footerBitmap);
    }

    /**
     * Level H error correction lets the code survive the logo covering its centre. A zero margin
     * drops the quiet zone so the code fills the full width.
     */
    private static Bitmap createQRCode(Context context, String url, int width) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置字符编码
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_logo_code, null);
        // zxing-lite 2.x takes the logo size as a ratio of the code (0.2 = a fifth)
        return CodeUtils.createQRCode(url, width, logo, 0.2f, hints);
    }

    /**
     * Returns an empty string when no login response is cached or reading it throws IOException,
     * so the share link then carries an empty cvsuid.
     */
    private static String getUid() {
        String uid = "";
        try {
            String fileName = Constants.FileCacheKeys.LOGIN_RESPONSE;
            if (Reservoir.contains(fileName)) {
                LoginResponse response = Reservoir.get(fileName, LoginResponse.class);
                uid = response.getUid();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uid;
    }

    /**
     * Fixes the width at the screen width and lets the height wrap the content, then lays the view
     * out at the origin so getWidth and getHeight become non-zero.
     */
    private static void measureView(View header) {
        int screenWidth = ViewUtils.getScreenSize(header.getContext()).x;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthMeasureSpec, heightMeasureSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    // Reaches the private native view hierarchy manager through reflection
    private static NativeViewHierarchyManager getNativeViewHierarchyManager(ReactContext context) {
        // Walks UIManagerModule to UIImplementation, then its operation queue, then that queue's
        // hierarchy manager. The first lookup uses the runtime class, so it finds the field only
        // if that exact class declares it; otherwise the method returns null and callers treat
        // that as no view found.
        try {
            UIImplementation imp = context.getNativeModule(UIManagerModule.class).getUIImplementation();
            Field opQueueFiled = imp.getClass().getDeclaredField("mOperationsQueue");
            opQueueFiled.setAccessible(true);
            UIViewOperationQueue opQueue = (UIViewOperationQueue) opQueueFiled.get(imp);
            Field nativeViewHierarchyManagerFileld = UIViewOperationQueue.class.getDeclaredField("mNativeViewHierarchyManager");
            nativeViewHierarchyManagerFileld.setAccessible(true);
            return (NativeViewHierarchyManager) nativeViewHierarchyManagerFileld.get(opQueue);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static View getNativeViewByReactViewTag(ReactContext context, int tag) {

        NativeViewHierarchyManager manager = getNativeViewHierarchyManager(context);
        return manager == null ? null : manager.resolveView(tag);
    }

    /**
     * For a ReactScrollView it draws the first child, the whole scrolled content, not just the
     * visible part. Returns null when the tag or that child cannot be resolved. It must run on the
     * main thread, which is why callers wrap it in onMainThread.
     */
    private static Bitmap captureRNViewInternal(ReactContext context, int tag) throws RuntimeException {
        View view = getNativeViewByReactViewTag(context, tag);

        if (view instanceof ReactScrollView) {
            view = ((ReactScrollView) view).getChildAt(0);
        }
        if (view == null) {
            return null;
        }
        return viewToBitmap(view);
    }

    // Runs the work on the main thread and waits for its result, since live views may only be
    // touched there.
    private static Bitmap onMainThread(Callable<Bitmap> work) {
        // get blocks the calling thread until the main looper runs the task. Calling this from the
        // main thread would wait on the very looper it blocks.
        FutureTask<Bitmap> task = new FutureTask<>(work);
        new Handler(Looper.getMainLooper()).post(task);
        try {
            return task.get();
        } catch (ExecutionException e) {
            // Unwrapping lets the tasks' RuntimeException handlers see the original exception.
            // Checked causes are wrapped instead.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    /**
     * Synchronous form: runs everything on the calling thread, which must be allowed to draw the
     * view.
     */
    public static Bitmap viewToBitmapAndMerge(Context context, View view) {
        return mergeWithHeaderFooter(context, viewToBitmap(view));
    }

    /**
     * Order is header, content, footer. The QR code carries a cvsuid query parameter holding
     * getUid(), which Uri.Builder encodes.
     */
    private static Bitmap mergeWithHeaderFooter(Context context, Bitmap bitmap) {
        View header = LayoutInflater.from(context).inflate(R.layout.view_share_header, null);
        measureView(header);
        Bitmap headerBitmap = CaptureUtils.viewToBitmap(header);

        View footer = LayoutInflater.from(context).inflate(R.layout.view_share_footer, null);
        measureView(footer);
        Bitmap bitmapFooter = createQRCode(context, Uri.parse("https://share.example/index.html")
                .buildUpon()
                .appendQueryParameter("cvsuid", getUid())
                .build()
                .toString(), 300);
        ImageView imageView = footer.findViewById(R.id.qr_code);
        imageView.setImageBitmap(bitmapFooter);

        Bitmap footerBitmap = CaptureUtils.viewToBitmap(footer);
        return CaptureUtils.mergeBitmap(headerBitmap, bitmap, footerBitmap);
    }

    public static void captureView(Context context, View view, CaptureCallback callback) {
        new CaptureViewTask(context, callback).execute(view);
    }

    /**
     * Captures a plain view. The callback hooks run on the main thread, and the merge runs on the
     * worker thread.
     */
    private static class CaptureViewTask extends AsyncTask<View, Void, Bitmap> {

        private Context context;
        private CaptureCallback callback;
        /**
         * Set on the worker thread when capture fails and read in onPostExecute to pass to
         * onFailure.
         */
        private Exception e;

        public CaptureViewTask(Context context, CaptureCallback callback) {
            this.context = context;
            this.callback = callback;
            this.e = null;
        }

        @Override
        protected void onPreExecute() {
            if (null != callback) {
                callback.onStart();
            }
        }

        @Override
        protected Bitmap doInBackground(View... voids) {
            Bitmap bitmap = null;
            try {
                // Only the first view passed to execute is captured.
                final View view = voids[0];
                bitmap = mergeWithHeaderFooter(context, onMainThread(new Callable<Bitmap>() {
                    @Override
                    public Bitmap call() {
                        return viewToBitmap(view);
                    }
                }));
            } catch (RuntimeException e) {
                this.e = e;
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            // A null bitmap is the only failure signal. The stored exception goes to onFailure.
            if (null != callback) {
                if (null != bmp) {
                    callback.onComplete(bmp);
                } else {
                    callback.onFailure(e);
                }
            }
        }
    }

    /**
     * Same flow as CaptureViewTask, but it resolves a React view tag on the main thread first.
     */
    private static class CaptureRNViewTask extends AsyncTask<Integer, Void, Bitmap> {

        private ReactContext context;
        private CaptureCallback callback;
        private Exception e;


        public CaptureRNViewTask(ReactContext context, CaptureCallback callback) {
            this.context = context;
            this.callback = callback;
            this.e = null;
        }

        @Override
        protected void onPreExecute() {
            if (null != callback) {
                callback.onStart();
            }
        }

        @Override
        protected Bitmap doInBackground(Integer... viewTags) {
            Bitmap bitmap = null;
            try {
                final int tag = viewTags[0];
                Bitmap viewBitmap = onMainThread(new Callable<Bitmap>() {
                    @Override
                    public Bitmap call() {
                        return captureRNViewInternal(context, tag);
                    }
                });
                // An unresolved tag leaves bitmap null without setting e, so onFailure then
                // receives null.
                if (viewBitmap != null) {
                    bitmap = mergeWithHeaderFooter(context, viewBitmap);
                }
            } catch (RuntimeException e) {
                this.e = e;
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            if (null != callback) {
                if (null != bmp) {
                    callback.onComplete(bmp);
                } else {
                    callback.onFailure(e);
                }
            }
        }
    }

    /**
     * onStart comes first, then either onComplete or onFailure, each from the AsyncTask's
     * main-thread hooks. onFailure's argument can be null.
     */
    public interface CaptureCallback {
        public void onStart();

        public void onComplete(Bitmap bitmap);

        public void onFailure(Throwable e);
    }
}
