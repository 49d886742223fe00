/*
 * Binds AdvanceBookingActivity's success view from the inflated layout and releases it again, on
 * top of what the base binding handles. A required view that is missing fails when the binding is
 * built.
 */
package com.zalnelin.bluebird.booking.advance;

import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.rich.AdvanceBookingSuccessView;

public class AdvanceBookingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvanceBookingActivity target;

  public AdvanceBookingActivity_ViewBinding(AdvanceBookingActivity target, View source) {
    super(target, source);
    this.target = target;

    // Butterknife throws if the view is absent or of the wrong type, so the layout must contain
    // this id as an AdvanceBookingSuccessView.
    target.successView = Utils.findRequiredViewAsType(source, R.id.view_advance_booking_success, "field 'successView'", AdvanceBookingSuccessView.class);
  }

  @Override
  public void unbind() {
    AdvanceBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.successView = null;

    // The base binding is released last, after this class's own field.
    super.unbind();
  }
}
