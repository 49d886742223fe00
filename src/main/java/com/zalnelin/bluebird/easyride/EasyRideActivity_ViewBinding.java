/*
 * Connects EasyRideActivity's fields and handlers to views in its layout: each field is looked up
 * by id and cast to its declared type, four views also get listeners, and unbind reverses all of
 * it. The constructor runs the base activity binding first, and unbind releases this class's
 * references before calling the base unbind last. The four view fields keep the listener-bearing
 * views themselves, so the listeners can still be removed after the target's fields are nulled.
 */
package com.zalnelin.bluebird.easyride;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.FavoriteLocationBar;
import com.zalnelin.bluebird.customview.rich.BookingInformationView;
import com.zalnelin.bluebird.customview.rich.RetrievingPasscodeView;

import me.grantland.widget.AutofitTextView;

public class EasyRideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EasyRideActivity target;

  /**
   * Held apart from target.btnSubmit so unbind can detach the click listener from the same view
   * object.
   */
  private View viewBtnSubmit;

  private View viewIvClear;

  private View viewEtTaxiNumber;

  private View viewToView;

  public EasyRideActivity_ViewBinding(EasyRideActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required id missing from the layout, or a view of another type, makes these lookups throw,
    // so the layout must contain every id listed here.
    target.bookingInformationView = Utils.findRequiredViewAsType(source, R.id.view_booking_information, "field 'bookingInformationView'", BookingInformationView.class);
    // The view is looked up once, then both cast into the field and given a listener, so a missing
    // id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'doneInputTaxinumber'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Debounced listeners drop further clicks until the main thread runs a posted reset, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneInputTaxinumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'clearIcon' and method 'clearToLocation'");
    target.clearIcon = Utils.castView(view, R.id.iv_clear, "field 'clearIcon'", IconicsTextView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearToLocation();
      }
    });
    target.easyRideContainer = Utils.findRequiredView(source, R.id.easy_ride_container, "field 'easyRideContainer'");
    target.easyTaxiMessage = Utils.findRequiredViewAsType(source, R.id.easy_taxi_message, "field 'easyTaxiMessage'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.et_taxi_number, "field 'etTaxiNumber' and method 'onTaxiNumberFocusChanged'");
    target.etTaxiNumber = Utils.castView(view, R.id.et_taxi_number, "field 'etTaxiNumber'", EditText.class);
    viewEtTaxiNumber = view;
    // Focus changes are not debounced: onTaxiNumberFocusChanged runs on every gain and loss of
    // focus, with hasFocus telling which.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onTaxiNumberFocusChanged(hasFocus);
      }
    });
    target.favoriteLocationBar = Utils.findRequiredViewAsType(source, R.id.favorite_location_bar, "field 'favoriteLocationBar'", FavoriteLocationBar.class);
    target.retrievingPasscodeView = Utils.findRequiredViewAsType(source, R.id.view_retrieving_passcode, "field 'retrievingPasscodeView'", RetrievingPasscodeView.class);
    target.taxiNumberBackground = Utils.findRequiredView(source, R.id.taxi_number_background, "field 'taxiNumberBackground'");
    target.taxiNumberView = Utils.findRequiredView(source, R.id.taxi_number_view, "field 'taxiNumberView'");
    target.toBackground = Utils.findRequiredView(source, R.id.to_background, "field 'toBackground'");
    view = Utils.findRequiredView(source, R.id.to_view, "field 'toView' and method 'navigateToChooseOnMap'");
    // to_view is stored as a plain View, without a cast.
    target.toView = view;
    viewToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToChooseOnMap();
      }
    });
    target.tvDropOff = Utils.findRequiredViewAsType(source, R.id.tv_drop_off, "field 'tvDropOff'", TextView.class);
    target.tvDropOffTitle = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_title, "field 'tvDropOffTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EasyRideActivity target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingInformationView = null;
    target.btnSubmit = null;
    target.clearIcon = null;
    target.easyRideContainer = null;
    target.easyTaxiMessage = null;
    target.etTaxiNumber = null;
    target.favoriteLocationBar = null;
    target.retrievingPasscodeView = null;
    target.taxiNumberBackground = null;
    target.taxiNumberView = null;
    target.toBackground = null;
    target.toView = null;
    target.tvDropOff = null;
    target.tvDropOffTitle = null;

    // Listeners are removed through the saved views, which do not depend on the target's cleared
    // fields, so the views stop referencing the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewEtTaxiNumber.setOnFocusChangeListener(null);
    viewEtTaxiNumber = null;
    viewToView.setOnClickListener(null);
    viewToView = null;

    super.unbind();
  }
}
