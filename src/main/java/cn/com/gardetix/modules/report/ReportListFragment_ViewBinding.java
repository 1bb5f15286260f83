/*
 * Wires the report list's search bar and its hint text from the inflated view into the fragment,
 * on top of the list bindings the superclass sets up, and sends debounced taps on the bar to
 * onViewClicked. unbind undoes this in reverse and may run only once.
 */
package cn.com.gardetix.modules.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.ListFragment_ViewBinding;

public class ReportListFragment_ViewBinding extends ListFragment_ViewBinding {

    private ReportListFragment target;

    private View searchBarClickView;

    public ReportListFragment_ViewBinding(ReportListFragment target, View source) {
        super(target, source);
        this.target = target;

        // Fails, naming the quoted field and method, when the layout lacks search_bar.
        View view = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar' and method 'onViewClicked'");
        target.searchBar = Utils.castView(view, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
        searchBarClickView = view;
        searchBarClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchBarHint = Utils.findRequiredViewAsType(source, R.id.search_bar_hint, "field 'searchBarHint'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportListFragment target = this.target;
        // A second unbind call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBar = null;
        target.searchBarHint = null;

        // The listener holds the fragment, so it is detached before the view is dropped.
        searchBarClickView.setOnClickListener(null);
        searchBarClickView = null;

        super.unbind();
    }
}
