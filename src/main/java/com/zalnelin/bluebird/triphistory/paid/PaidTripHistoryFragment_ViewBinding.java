/*
 * Binds the fragment's list, refresh layout and empty-message views from its layout, and clears
 * those fields on unbind.
 */
package com.zalnelin.bluebird.triphistory.paid;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class PaidTripHistoryFragment_ViewBinding implements Unbinder {
  private PaidTripHistoryFragment target;

  public PaidTripHistoryFragment_ViewBinding(PaidTripHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so a layout without
    // these views fails as soon as the fragment binds.
    target.rvTripHistory = Utils.findRequiredViewAsType(source, R.id.rv_trip_history, "field 'rvTripHistory'", RecyclerView.class);
    target.srlTripHistory = Utils.findRequiredViewAsType(source, R.id.srl_trip_history, "field 'srlTripHistory'", SwipeRefreshLayout.class);
    target.tvEmptyBookings = Utils.findRequiredViewAsType(source, R.id.tv_empty_bookings, "field 'tvEmptyBookings'", TextView.class);
  }

  @Override
  public void unbind() {
    PaidTripHistoryFragment target = this.target;
    // Unbinding twice throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTripHistory = null;
    target.srlTripHistory = null;
    target.tvEmptyBookings = null;
  }
}
