/*
 * Shows a PDF report with a page indicator. It is opened either with a direct file URL, which the
 * download task opens at once, or with a report id. For an id, the presenter fetches the report
 * detail and setData passes its file URL to the same task. The task opens the URL's stream off the
 * main thread and hands it to loadPdf, which renders from the requested default page. The
 * presenter is attached in onCreate and released in onDestroy, which also cancels a running
 * download.
 */
package cn.com.gardetix.modules.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.report.ReportDetail;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.personal.load.DownloadManager;
import cn.com.gardetix.modules.report.adapter.ReportDetailPresenter;
import cn.com.gardetix.modules.report.mvpview.ReportDetailView;
import cn.com.gardetix.utils.ToastUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * 研报详情（PDF）
 */
public class PdfViewerActivity extends BaseActivity implements ReportDetailView {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.loading)
    ProgressBar loadingView;
    @BindView(R.id.page_indicator)
    TextView pageIndicator;

    /**
     * 默认显示页索引
     */
    private int defaultPage;

    /**
     * An AsyncTask instance runs only once, so this one is started either directly in onCreate or
     * later from setData.
     */
    private DownloadTask downloadTask;

    private ReportDetailPresenter presenter;

    /**
     * Passes no defaultPage extra, so viewing starts at index 0.
     */
    public static void start(Context context, String title, String fileUrl) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("fileUrl", fileUrl);
        context.startActivity(intent);
    }

    /**
     * The file URL is resolved later through the presenter; defaultPage is a zero-based page
     * index.
     */
    public static void start(Context context, String title, String reportId, int defaultPage) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("reportId", reportId);
        intent.putExtra("defaultPage", defaultPage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String fileUrl = getIntent().getStringExtra("fileUrl");
        String reportId = getIntent().getStringExtra("reportId");
        defaultPage = getIntent().getIntExtra("defaultPage", 0);

        titleView.setText(title);
        downloadTask = new DownloadTask(this);
        presenter = new ReportDetailPresenter();
        presenter.attachView(this);
        // An empty or missing fileUrl selects the report-id path, with the spinner shown while the
        // detail is fetched.
        if (TextUtils.isEmpty(fileUrl)) {
            loadingView.setVisibility(View.VISIBLE);
            presenter.getReportDetail(reportId);
        } else {
            downloadTask.execute(fileUrl);
        }
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    /**
     * Called on the main thread from the task's onPostExecute with the stream the task opened.
     */
    public void loadPdf(InputStream inputStream) {
        pdfView.fromStream(inputStream)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        loadingView.setVisibility(View.GONE);
                        pageIndicator.setVisibility(View.VISIBLE);
                        pageIndicator.setText("1/" + nbPages);
                    }
                }).onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        loadingView.setVisibility(View.GONE);
                        ToastUtils.showLongToast(PdfViewerActivity.this, "查看失败");
                    }
                }).onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // The library reports zero-based pages, so the third of ten pages shows
                        // "3/10".
                        pageIndicator.setText(String.valueOf(page + 1) + "/" + pageCount);

                    }
                }).defaultPage(defaultPage).load();
    }

    private void cancelTaskIfRunning() {
        // Only a task that is currently running is cancelled; a pending or finished task is left
        // alone.
        if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            downloadTask.cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTaskIfRunning();
        presenter.onDestroy();
    }

    @Override
    public void setData(ReportDetail report) {
        loadingView.setVisibility(View.GONE);
        // A null report leaves the screen with no spinner and no document.
        if (report != null) {
            downloadTask.execute(report.getFileUrl());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Failure only hides the spinner; no message is shown.
        loadingView.setVisibility(View.GONE);

    }

    /**
     * Static with a weak reference, so a pending download does not keep a destroyed activity
     * reachable. Once the activity has been collected, the callbacks only close the stream.
     */
    static class DownloadTask extends AsyncTask<String, Void, InputStream> {

        /**
         * Java.lang.ref包里面引入了四种不同的引用关系：
         * 1.Strong Reference
         * 2.Soft Reference
         * 3.Weak Reference
         * 4.Phantom Reference
         */
        private WeakReference<Activity> activityRef;

        public DownloadTask(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            // The activity may already be collected when the task starts, so every access goes
            // through the weak reference.
            if (activityRef.get() != null) {
                ((PdfViewerActivity) activityRef.get()).loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected InputStream doInBackground(String... params) {
            // A task cancelled before it starts returns null without opening anything.
            if (isCancelled()) {
                return null;
            }
            String url = params[0];
            InputStream inputStream;
            try {
                URL u = new URL(url);
                // Opens a connection and returns the open stream, which the main-thread callbacks
                // then own. Any IOException, including a malformed URL, is printed and yields
                // null.
                inputStream = u.openStream();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            if (activityRef.get() != null) {
                ((PdfViewerActivity) activityRef.get()).loadPdf(inputStream);
            } else {
                DownloadManager.closeAll(inputStream);
            }
        }

        @Override
        protected void onCancelled(InputStream inputStream) {
            // Receives whatever doInBackground returned, possibly an open stream, and closes it.
            DownloadManager.closeAll(inputStream);
        }
    }
}
