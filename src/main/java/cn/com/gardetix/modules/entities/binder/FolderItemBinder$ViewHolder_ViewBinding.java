/*
 * Connects a FolderItemBinder.ViewHolder to the views of an inflated folder row and later
 * disconnects it. The constructor looks up each required view by id and casts it to the field's
 * type, and unbind clears the holder's references. Unbind works once; a second call throws because
 * the stored target is then null.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class FolderItemBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which marks the binding as cleared.
   */
  private FolderItemBinder.ViewHolder target;

  public FolderItemBinder$ViewHolder_ViewBinding(FolderItemBinder.ViewHolder target, View source) {
    this.target = target;

    target.folderIcon = Utils.findRequiredViewAsType(source, R.id.folder_icon, "field 'folderIcon'", ImageView.class);
    target.folderName = Utils.findRequiredViewAsType(source, R.id.folder_name, "field 'folderName'", TextView.class);
    target.folderNumber = Utils.findRequiredViewAsType(source, R.id.folder_number, "field 'folderNumber'", TextView.class);
    target.selection = Utils.findRequiredViewAsType(source, R.id.selection, "field 'selection'", ImageView.class);
  }

  @Override
  public void unbind() {
    FolderItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderIcon = null;
    target.folderName = null;
    target.folderNumber = null;
    target.selection = null;
  }
}
