/*
 * Binds the stepper row's two connecting lines, its ring and circle markers and its label to the
 * holder's fields, then clears them in unbind. The lines and markers are bound as plain View,
 * since bind only toggles their visibility.
 */
package com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class StepperRouteAdapter$StepperRouteViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, so a second unbind throws instead of clearing twice.
   */
  private StepperRouteAdapter.StepperRouteViewHolder target;

  public StepperRouteAdapter$StepperRouteViewHolder_ViewBinding(StepperRouteAdapter.StepperRouteViewHolder target,
      View source) {
    this.target = target;

    target.circleStepper = Utils.findRequiredView(source, R.id.circle_stepper, "field 'circleStepper'");
    target.lineStepperLeft = Utils.findRequiredView(source, R.id.line_stepper_left, "field 'lineStepperLeft'");
    target.lineStepperRight = Utils.findRequiredView(source, R.id.line_stepper_right, "field 'lineStepperRight'");
    target.ringStepper = Utils.findRequiredView(source, R.id.ring_stepper, "field 'ringStepper'");
    target.tvPointLocationStepper = Utils.findRequiredViewAsType(source, R.id.tv_point_location_stepper, "field 'tvPointLocationStepper'", TextView.class);
  }

  @Override
  public void unbind() {
    StepperRouteAdapter.StepperRouteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleStepper = null;
    target.lineStepperLeft = null;
    target.lineStepperRight = null;
    target.ringStepper = null;
    target.tvPointLocationStepper = null;
  }
}
