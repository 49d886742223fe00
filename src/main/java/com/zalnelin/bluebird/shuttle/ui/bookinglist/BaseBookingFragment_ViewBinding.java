/*
 * Connects BaseBookingFragment's three view fields to the views with matching ids under the given
 * root, and clears them again on unbind. The constructor throws if any id is missing or points to
 * a view of the wrong type. unbind may run only once: a second call throws because the target is
 * already gone.
 */
package com.zalnelin.bluebird.shuttle.ui.bookinglist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.CustomRecyclerView;

public class BaseBookingFragment_ViewBinding implements Unbinder {
  private BaseBookingFragment target;

  public BaseBookingFragment_ViewBinding(BaseBookingFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_booking_list, "field 'progressBar'", ProgressBar.class);
    target.rvBookingList = Utils.findRequiredViewAsType(source, R.id.rv_booking_list, "field 'rvBookingList'", CustomRecyclerView.class);
    target.tvBookingEmpty = Utils.findRequiredViewAsType(source, R.id.tv_booking_empty, "field 'tvBookingEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the check above catches any repeat
    // call.
    this.target = null;

    target.progressBar = null;
    target.rvBookingList = null;
    target.tvBookingEmpty = null;
  }
}
