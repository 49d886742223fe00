/*
 * Binds the stepper list and the pickup and destination name views of one route row to its
 * holder's fields, and clears them in unbind.
 */
package com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.CustomRecyclerView;

public class RouteShuttleAdapter$RouteViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, so a second unbind throws. Each constructor lookup throws if its id
   * is missing from the row layout.
   */
  private RouteShuttleAdapter.RouteViewHolder target;

  public RouteShuttleAdapter$RouteViewHolder_ViewBinding(RouteShuttleAdapter.RouteViewHolder target,
      View source) {
    this.target = target;

    target.rvStepperRoute = Utils.findRequiredViewAsType(source, R.id.rv_stepper_route, "field 'rvStepperRoute'", CustomRecyclerView.class);
    target.tvDestinationName = Utils.findRequiredViewAsType(source, R.id.tv_destination_name, "field 'tvDestinationName'", TextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteShuttleAdapter.RouteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStepperRoute = null;
    target.tvDestinationName = null;
    target.tvPickupName = null;
  }
}
