/*
 * Fills a drawer row holder's icon, counter and name fields from the row view by id, and unbind
 * sets them back to null; calling unbind twice throws IllegalStateException.
 */
package com.zalnelin.bluebird.base.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class DrawerAdapter$DrawerHolder_ViewBinding implements Unbinder {
  private DrawerAdapter.DrawerHolder target;

  public DrawerAdapter$DrawerHolder_ViewBinding(DrawerAdapter.DrawerHolder target, View source) {
    this.target = target;

    // A missing or mistyped view makes the lookup throw, with the quoted text naming the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerAdapter.DrawerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvCounter = null;
    target.tvName = null;
  }
}
