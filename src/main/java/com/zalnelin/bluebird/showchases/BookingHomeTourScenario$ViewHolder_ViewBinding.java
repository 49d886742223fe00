/*
 * Looks up four views under a source view by resource id and stores them in a
 * BookingHomeTourScenario.ViewHolder, then clears them again on unbind. Two lookups also cast the
 * view, to FavoriteLocationBar and RelativeLayout; the other two stay plain View. The binding
 * keeps the holder reference so that unbind can succeed at most once.
 */
package com.zalnelin.bluebird.showchases;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.FavoriteLocationBar;

public class BookingHomeTourScenario$ViewHolder_ViewBinding implements Unbinder {
  private BookingHomeTourScenario.ViewHolder target;

  public BookingHomeTourScenario$ViewHolder_ViewBinding(BookingHomeTourScenario.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the required form, so a missing id or a wrong view type stops construction
    // with an exception instead of leaving a null field.
    target.firstTarget = Utils.findRequiredViewAsType(source, R.id.favorite_location_bar, "field 'firstTarget'", FavoriteLocationBar.class);
    target.fourthTarget = Utils.findRequiredViewAsType(source, R.id.choose_car_btn, "field 'fourthTarget'", RelativeLayout.class);
    target.secondTarget = Utils.findRequiredView(source, R.id.iv_pickup_marker, "field 'secondTarget'");
    target.thirdTarget = Utils.findRequiredView(source, R.id.fake_current_location_button, "field 'thirdTarget'");
  }

  @Override
  public void unbind() {
    BookingHomeTourScenario.ViewHolder target = this.target;
    // A second unbind call throws, because the first call cleared this.target before nulling the
    // holder fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTarget = null;
    target.fourthTarget = null;
    target.secondTarget = null;
    target.thirdTarget = null;
  }
}
