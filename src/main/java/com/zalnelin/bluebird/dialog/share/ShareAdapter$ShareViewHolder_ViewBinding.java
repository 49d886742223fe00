/*
 * Fills the icon and name fields of one share row holder from its layout, and nulls them on
 * unbind.
 */
package com.zalnelin.bluebird.dialog.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class ShareAdapter$ShareViewHolder_ViewBinding implements Unbinder {
  private ShareAdapter.ShareViewHolder target;

  public ShareAdapter$ShareViewHolder_ViewBinding(ShareAdapter.ShareViewHolder target, View view) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has a different class.
    target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareAdapter.ShareViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
