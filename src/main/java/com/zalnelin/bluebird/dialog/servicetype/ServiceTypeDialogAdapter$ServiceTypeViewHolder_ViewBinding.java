/*
 * Looks up the check mark, icon, new flag and title views of one service type row, stores them in
 * the row holder's fields, and nulls them again on unbind.
 */
package com.zalnelin.bluebird.dialog.servicetype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class ServiceTypeDialogAdapter$ServiceTypeViewHolder_ViewBinding implements Unbinder {
  private ServiceTypeDialogAdapter.ServiceTypeViewHolder target;

  public ServiceTypeDialogAdapter$ServiceTypeViewHolder_ViewBinding(ServiceTypeDialogAdapter.ServiceTypeViewHolder target, View view) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view is not of
    // the given class.
    target.ivItemCheck = Utils.findRequiredViewAsType(view, R.id.iv_item_check, "field 'ivItemCheck'", ImageView.class);
    target.ivItemIcon = Utils.findRequiredViewAsType(view, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.ivNewFlag = Utils.findRequiredViewAsType(view, R.id.iv_new_flag, "field 'ivNewFlag'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(view, R.id.tv_option_item_title, "field 'tvItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceTypeDialogAdapter.ServiceTypeViewHolder target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled. A second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCheck = null;
    target.ivItemIcon = null;
    target.ivNewFlag = null;
    target.tvItemTitle = null;
  }
}
