/*
 * Connects PaidTripHistoryViewHolder to its row layout. The constructor finds each of the eleven
 * views by resource id in the source view, checks its type, and stores it in the matching holder
 * field. unbind sets all those fields back to null and can run only once per binding.
 */
package com.zalnelin.bluebird.triphistory.paid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

import me.grantland.widget.AutofitTextView;

public class PaidTripHistoryViewHolder_ViewBinding implements Unbinder {
  private PaidTripHistoryViewHolder target;

  public PaidTripHistoryViewHolder_ViewBinding(PaidTripHistoryViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field, so an error raised for a missing or wrongly typed view says
    // which field it was.
    target.btnDeleteBooking = Utils.findRequiredViewAsType(source, R.id.btn_delete_booking, "field 'btnDeleteBooking'", AutofitTextView.class);
    target.footerLoading = Utils.findRequiredView(source, R.id.footer_loading, "field 'footerLoading'");
    target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'", ImageView.class);
    target.ivRouteImage = Utils.findRequiredViewAsType(source, R.id.iv_route, "field 'ivRouteImage'", ImageView.class);
    target.ivfeedbackBtn = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivfeedbackBtn'", ImageView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'tvHistoryTime'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvtripPurpose = Utils.findRequiredViewAsType(source, R.id.tv_trip_purpose, "field 'tvtripPurpose'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so a
    // second unbind fails with the IllegalStateException below instead of running again.
    PaidTripHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDeleteBooking = null;
    target.footerLoading = null;
    target.ivDriverAvatar = null;
    target.ivRouteImage = null;
    target.ivfeedbackBtn = null;
    target.tvCost = null;
    target.tvDriverName = null;
    target.tvHistoryTime = null;
    target.tvServiceType = null;
    target.tvStatus = null;
    target.tvtripPurpose = null;
  }
}
