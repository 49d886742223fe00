/*
 * Assigns the arrow image, note text and phone text views of a call-center item to a
 * ShuttleCallCenterViewHolder by id, and nulls them on unbind. The phone number goes into the view
 * with id tv_item_settings. Each lookup is required, so a missing id fails when the holder is
 * created.
 */
package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class ShuttleCallCenterAdapter$ShuttleCallCenterViewHolder_ViewBinding implements Unbinder {
  private ShuttleCallCenterAdapter.ShuttleCallCenterViewHolder target;

  public ShuttleCallCenterAdapter$ShuttleCallCenterViewHolder_ViewBinding(ShuttleCallCenterAdapter.ShuttleCallCenterViewHolder target,
      View source) {
    this.target = target;

    target.ivArrowIcon = Utils.findRequiredViewAsType(source, R.id.iv_arrow_icon, "field 'ivArrowIcon'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note_item, "field 'tvNote'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_settings, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ShuttleCallCenterAdapter.ShuttleCallCenterViewHolder target = this.target;
    // A repeated unbind throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrowIcon = null;
    target.tvNote = null;
    target.tvPhone = null;
  }
}
