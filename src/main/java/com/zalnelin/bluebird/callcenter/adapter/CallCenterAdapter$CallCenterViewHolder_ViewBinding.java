/*
 * Looks up the three child views of a call-center row inside the given item view and stores them
 * in the holder's fields. Unbind later nulls those fields so the holder no longer references the
 * views.
 */
package com.zalnelin.bluebird.callcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class CallCenterAdapter$CallCenterViewHolder_ViewBinding implements Unbinder {
  private CallCenterAdapter.CallCenterViewHolder target;

  public CallCenterAdapter$CallCenterViewHolder_ViewBinding(CallCenterAdapter.CallCenterViewHolder target, View source) {
    this.target = target;

    target.ivArrowIcon = Utils.findRequiredViewAsType(source, R.id.iv_arrow_icon, "field 'ivArrowIcon'", ImageView.class);
    // The city text sits in the view with id tv_item_settings and the number in tv_note_item;
    // these ids must stay the same as the holder's @BindView ids.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_item_settings, "field 'tvCity'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_note_item, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CallCenterAdapter.CallCenterViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrowIcon = null;
    target.tvCity = null;
    target.tvNumber = null;
  }
}
