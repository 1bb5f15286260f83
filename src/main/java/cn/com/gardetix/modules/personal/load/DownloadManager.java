/*
 * Downloads a file over HTTP with OkHttp and streams progress to a caller's observer as repeated
 * DownloadInfo updates. download first builds a DownloadInfo, whose length comes from a separate
 * request. DownloadSubscribe then requests the URL again, writes the body to CVSource/cvs.apk
 * under external storage and emits after each buffer. Running calls are kept in downCalls by URL,
 * under a lock on that map, so cancel can abort them from another thread.
 */
package cn.com.gardetix.modules.personal.load;

import android.os.Environment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    private OkHttpClient mClient;
    /**
     * Every access synchronizes on this map. Starting the same URL twice replaces the first entry,
     * so cancel then reaches only the newer call.
     */
    private HashMap<String, Call> downCalls;//用来存放各个下载的请求

    private static final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<DownloadManager>();

    /**
     * Lock-free lazy singleton: racing threads may each build an instance, but only the one whose
     * compareAndSet succeeds is stored. The others loop, read that stored instance and return it,
     * so all callers share one client.
     */
    public static DownloadManager getInstance() {
        for (; ; ) {
            DownloadManager instance = INSTANCE.get();
            if (instance != null)
                return instance;
            instance = new DownloadManager();
            if (INSTANCE.compareAndSet(null, instance))
                return instance;
        }
    }

    private DownloadManager() {
        downCalls = new HashMap<String, Call>();
        //手动创建一个OkHttpClient
        mClient = new OkHttpClient.Builder().build();
    }

    /**
     * 下载
     *
     * @param url
     */
    public void download(String url, DownLoadObserver observer) {
        // Any exception thrown in createDownInfo or DownloadSubscribe ends the stream through
        // observer.onError.
        Observable.just(url)
                .flatMap(new Function<String, ObservableSource<DownloadInfo>>() {
                    @Override
                    public ObservableSource<DownloadInfo> apply(String s) throws Exception {
                        //生成downInfo
                        return Observable.just(createDownInfo(s));
                    }
                })
                .flatMap(new Function<DownloadInfo, ObservableSource<DownloadInfo>>() {
                    @Override
                    public ObservableSource<DownloadInfo> apply(DownloadInfo downloadInfo) throws Exception {
                        //真正去下载
                        return Observable.create(new DownloadSubscribe(downloadInfo));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
                .subscribeOn(Schedulers.io())//在子线程中执行
                .subscribe(observer);//添加观察者
    }

    /**
     * 取消下载
     *
     * @param url
     */
    public void cancel(String url) {
        // Cancelling makes a blocked execute or body read in DownloadSubscribe throw an
        // IOException, which ends that stream with onError. Cancelling an unknown or finished URL
        // does nothing.
        synchronized (downCalls) {
            Call call = downCalls.get(url);
            if (call != null) {
                call.cancel();//取消
            }
            downCalls.remove(url);
        }
    }

    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo> {

        private DownloadInfo downloadInfo;

        public DownloadSubscribe(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void subscribe(ObservableEmitter<DownloadInfo> emitter) throws Exception {
            String url = downloadInfo.getUrl();
            long downloadLength = downloadInfo.getProgress();//已经下载好的长度
            long contentLength = downloadInfo.getTotal();
            //初始进度信息
            emitter.onNext(downloadInfo);

            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = mClient.newCall(request);
            // The call is registered before execute so that cancel can reach it while it is still
            // blocking.
            synchronized (downCalls) {
                downCalls.put(url, call);//把这个添加到call里,方便取消
            }

            File sdcard = Environment.getExternalStorageDirectory();
            File dir = new File(sdcard, "CVSource");
            if (!dir.exists()) {
                dir.mkdir();
            }
            // This replaces the name derived from the URL in createDownInfo, so every download
            // goes to the same file.
            downloadInfo.setFileName("cvs.apk");
            File file = new File(dir, "cvs.apk");
            if (!file.exists()) {  //判断文件是否存在
                file.createNewFile();//如果文件不存在创建新文件
            }
            Response response = call.execute();
            // A non-2xx status closes the response and throws, so onError arrives before any byte
            // is written.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response.code());
            }

            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = response.body().byteStream();//获取输入流
                // append=false truncates an earlier cvs.apk, so each download starts from an empty
                // file.
                fos = new FileOutputStream(file, false);//不追加，重新写入
                byte[] buffer = new byte[1024 * 2];//创建缓冲区
                int len;
                // read may return fewer than 2048 bytes. A 5000-byte body read as 2048, 2048 and
                // 904 gives three onNext calls, with progress rising by 2048, 4096 and 5000 over
                // its starting value.
                while ((len = is.read(buffer)) != -1) {

                    fos.write(buffer, 0, len);
                    downloadLength += len;
                    downloadInfo.setProgress(downloadLength);
                    emitter.onNext(downloadInfo);
                }
                fos.flush();
                //完成后，把他移除
                synchronized (downCalls) {
                    downCalls.remove(url);
                }
            } finally {
                closeAll(is, fos);
            }
            //文件写完了
            downloadInfo.setFile(file);
            emitter.onComplete();
        }
    }

    /**
     * 创建Downinfo
     *
     * @param url
     * @return
     */
    private DownloadInfo createDownInfo(String url) {
        DownloadInfo downloadInfo = new DownloadInfo(url);
        long contentLength = getContentLength(url);//获得文件大小
        downloadInfo.setTotal(contentLength);
        // The name keeps the leading slash, so .../files/app.apk gives /app.apk. A URL with no
        // slash makes substring(-1) throw, and the download ends with onError.
        String fileName = url.substring(url.lastIndexOf("/"));
        downloadInfo.setFileName(fileName);
        return downloadInfo;
    }

    /**
     * 获取下载长度
     *
     * @param downloadUrl
     * @return
     */
    private long getContentLength(String downloadUrl) {
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        Response response =null;
        try {
            response = mClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                // -1 means unknown. It is returned for a failed status, for an IOException and for
                // a reported length of 0, and OkHttp's contentLength also gives -1 when no length
                // is sent.
                return contentLength == 0 ? -1 : contentLength;
            } else if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return -1;
    }

    /**
     * 关闭IO
     * @param closeables
     */
    public static void closeAll(Closeable... closeables) {
        // Accepts a null array and null entries, and swallows each close failure so one failing
        // stream does not stop the rest from closing.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
