/*
 * Looks up the switch location button and the pickup point title under a source view, casting them
 * to ImageView and TextView, and stores them in a BookingShuttleHomeTourScenario.ViewHolder.
 * unbind later nulls both fields and drops the holder reference.
 */
package com.zalnelin.bluebird.showchases;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class BookingShuttleHomeTourScenario$ViewHolder_ViewBinding implements Unbinder {
  private BookingShuttleHomeTourScenario.ViewHolder target;

  public BookingShuttleHomeTourScenario$ViewHolder_ViewBinding(
      BookingShuttleHomeTourScenario.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a mismatched view type, so the constructor either sets
    // both fields or fails.
    target.btnSwitchLocation = Utils.findRequiredViewAsType(source, R.id.btn_switch_location, "field 'btnSwitchLocation'", ImageView.class);
    target.tvPointLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_point_title, "field 'tvPointLocationTitle'", TextView.class
    );
  }

  @Override
  public void unbind() {
    BookingShuttleHomeTourScenario.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitchLocation = null;
    target.tvPointLocationTitle = null;
  }
}
