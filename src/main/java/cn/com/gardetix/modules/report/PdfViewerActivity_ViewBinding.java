/*
 * Binds the four annotated view fields of PdfViewerActivity and routes back-icon clicks to its
 * onViewClicked; unbind clears these references again.
 */
package cn.com.gardetix.modules.report;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.barteksc.pdfviewer.PDFView;

public class PdfViewerActivity_ViewBinding implements Unbinder {

    private PdfViewerActivity target;

    private View backIconView;

    public PdfViewerActivity_ViewBinding(PdfViewerActivity activity) {
        // Uses the window's decor view as the root in which all views are looked up.
        this(activity, activity.getWindow().getDecorView());
    }

    public PdfViewerActivity_ViewBinding(PdfViewerActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ProgressBar.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", TextView.class);

        backIconView = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // on back calls finish only once.
        backIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PdfViewerActivity target = this.target;
        // Since target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.pdfView = null;
        target.loadingView = null;
        target.pageIndicator = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
