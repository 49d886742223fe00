/*
 * Binds the share grid and title views of a ShareDialogFragment on top of the base dialog
 * bindings, and clears them before releasing the base bindings on unbind.
 */
package com.zalnelin.bluebird.dialog.share;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class ShareDialogFragment_ViewBinding extends CustomDialogFragment_ViewBinding {
  private ShareDialogFragment target;

  public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has the wrong
    // class.
    target.rvShareGrid = Utils.findRequiredViewAsType(source, R.id.rv_share_grid, "field 'rvShareGrid'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialogFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShareGrid = null;
    target.tvTitle = null;

    super.unbind();
  }
}
