/*
 * Connects UnpaidTripHistoryFragment to its layout. The constructor finds the list, the refresh
 * layout and the empty-state text by resource id, checks their types and stores them in the
 * fragment's fields. unbind sets the three fields back to null and can run only once.
 */
package com.zalnelin.bluebird.triphistory.unpaid;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class UnpaidTripHistoryFragment_ViewBinding implements Unbinder {
  private UnpaidTripHistoryFragment target;

  public UnpaidTripHistoryFragment_ViewBinding(UnpaidTripHistoryFragment target, View source) {
    this.target = target;

    target.rvTripHistory = Utils.findRequiredViewAsType(source, R.id.rv_trip_history, "field 'rvTripHistory'", RecyclerView.class);
    target.srlUnPaidTripHistory = Utils.findRequiredViewAsType(source, R.id.srl_trip_history, "field 'srlUnPaidTripHistory'", SwipeRefreshLayout.class);
    target.tvEmptyBookings = Utils.findRequiredViewAsType(source, R.id.tv_empty_bookings, "field 'tvEmptyBookings'", TextView.class);
  }

  @Override
  public void unbind() {
    UnpaidTripHistoryFragment target = this.target;
    // Clearing the target before the fields are nulled makes any second unbind throw this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTripHistory = null;
    target.srlUnPaidTripHistory = null;
    target.tvEmptyBookings = null;
  }
}
