/*
 * Finds the trip purpose card under a source view and stores it as a CardView in a
 * BookingInformationTourScenario.ViewHolder. unbind clears that field and the held reference.
 */
package com.zalnelin.bluebird.showchases;

import androidx.cardview.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class BookingInformationTourScenario$ViewHolder_ViewBinding implements Unbinder {
  private BookingInformationTourScenario.ViewHolder target;

  public BookingInformationTourScenario$ViewHolder_ViewBinding(
      BookingInformationTourScenario.ViewHolder target, View source) {
    this.target = target;

    // The required lookup throws if cv_trip_purpose is missing or is not a CardView, so the field
    // is set whenever the constructor returns.
    target.cvTripPurpose = Utils.findRequiredViewAsType(source, R.id.cv_trip_purpose, "field 'cvTripPurpose'", CardView.class);
  }

  @Override
  public void unbind() {
    BookingInformationTourScenario.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvTripPurpose = null;
  }
}
