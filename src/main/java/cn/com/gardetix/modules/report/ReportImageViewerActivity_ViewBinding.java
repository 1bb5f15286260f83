/*
 * Binds ReportImageViewerActivity's pager, buttons, description and marker overlay, taken from the
 * activity's decor view or a given root view. Five views get debouncing click listeners, and each
 * listener forwards to onViewClicked. marker_button is bound only for clicks and has no field.
 * unbind nulls the seven fields and detaches all five listeners, and a second call throws.
 */
package cn.com.gardetix.modules.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class ReportImageViewerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a repeated call.
   */
  private ReportImageViewerActivity target;

  /**
   * The five view fields below hold the clickable views so that unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  private View view7f0903bf;

  private View view7f090116;

  private View view7f0900e2;

  private View view7f0902cd;

  private View view7f09020a;

  public ReportImageViewerActivity_ViewBinding(ReportImageViewerActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportImageViewerActivity_ViewBinding(final ReportImageViewerActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // A single lookup fills the field and also carries the click binding, and the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.view_original_button, "field 'viewOriginalButton' and method 'onViewClicked'");
    target.viewOriginalButton = Utils.castView(view, R.id.view_original_button, "field 'viewOriginalButton'", TextView.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_button, "field 'downloadButton' and method 'onViewClicked'");
    target.downloadButton = Utils.castView(view, R.id.download_button, "field 'downloadButton'", ImageView.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_button, "field 'collectButton' and method 'onViewClicked'");
    target.collectButton = Utils.castView(view, R.id.collect_button, "field 'collectButton'", ImageView.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate_button, "field 'rotateButton' and method 'onViewClicked'");
    target.rotateButton = Utils.castView(view, R.id.rotate_button, "field 'rotateButton'", ImageView.class);
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.markerView = Utils.findRequiredViewAsType(source, R.id.marker_view, "field 'markerView'", RelativeLayout.class);
    // Looked up only to attach the click listener; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.marker_button, "method 'onViewClicked'");
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportImageViewerActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.viewOriginalButton = null;
    target.downloadButton = null;
    target.collectButton = null;
    target.rotateButton = null;
    target.description = null;
    target.markerView = null;

    // Listeners are detached so that clicks on views that are still attached no longer reach the
    // activity.
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
  }
}
