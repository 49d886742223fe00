/*
 * Looks up the views with ids to_view, tv_payment_name, tv_trip_purpose and btn_submit_booking
 * under a source view and stores them as plain Views in an EasyRideSecondTourScenario.ViewHolder.
 * unbind nulls all four fields and releases the holder.
 */
package com.zalnelin.bluebird.showchases;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class EasyRideSecondTourScenario$ViewHolder_ViewBinding implements Unbinder {
  private EasyRideSecondTourScenario.ViewHolder target;

  public EasyRideSecondTourScenario$ViewHolder_ViewBinding(EasyRideSecondTourScenario.ViewHolder target,
      View source) {
    this.target = target;

    // The fields are set in id order rather than tour order; each lookup is independent, and any
    // missing id throws.
    target.firstTarget = Utils.findRequiredView(source, R.id.to_view, "field 'firstTarget'");
    target.fourthTarget = Utils.findRequiredView(source, R.id.btn_submit_booking, "field 'fourthTarget'");
    target.secondTarget = Utils.findRequiredView(source, R.id.tv_payment_name, "field 'secondTarget'");
    target.thirdTarget = Utils.findRequiredView(source, R.id.tv_trip_purpose, "field 'thirdTarget'");
  }

  @Override
  public void unbind() {
    EasyRideSecondTourScenario.ViewHolder target = this.target;
    // Calling unbind again throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTarget = null;
    target.fourthTarget = null;
    target.secondTarget = null;
    target.thirdTarget = null;
  }
}
