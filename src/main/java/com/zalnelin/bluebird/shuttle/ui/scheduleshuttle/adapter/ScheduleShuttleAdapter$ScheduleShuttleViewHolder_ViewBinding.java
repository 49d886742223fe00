/*
 * Finds the booking button and the four schedule text views of a schedule item by id, assigns them
 * to a ScheduleShuttleViewHolder, and sets them back to null on unbind. Every view is required, so
 * an item layout without one of these ids fails as soon as the holder is bound instead of at first
 * use.
 */
package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class ScheduleShuttleAdapter$ScheduleShuttleViewHolder_ViewBinding implements Unbinder {
  private ScheduleShuttleAdapter.ScheduleShuttleViewHolder target;

  public ScheduleShuttleAdapter$ScheduleShuttleViewHolder_ViewBinding(ScheduleShuttleAdapter.ScheduleShuttleViewHolder target,
      View source) {
    this.target = target;

    target.btnBooking = Utils.findRequiredViewAsType(source, R.id.btn_booking_schedule, "field 'btnBooking'", Button.class);
    target.tvArrival = Utils.findRequiredViewAsType(source, R.id.tv_arrival, "field 'tvArrival'", TextView.class);
    target.tvAvailableSeat = Utils.findRequiredViewAsType(source, R.id.tv_available_seat, "field 'tvAvailableSeat'", TextView.class);
    target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleShuttleAdapter.ScheduleShuttleViewHolder target = this.target;
    // Guards against a second unbind: target is cleared below, so a repeated call throws instead
    // of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBooking = null;
    target.tvArrival = null;
    target.tvAvailableSeat = null;
    target.tvDeparture = null;
    target.tvPrice = null;
  }
}
