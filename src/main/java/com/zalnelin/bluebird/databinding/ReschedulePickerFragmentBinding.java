/*
 * Holds typed references to the views of the reschedule time picker screen, including three
 * NumberPicker widgets for day, hours and minutes, plus a slot for a ReschedulePickerViewModel.
 * ReschedulePickerFragmentBindingImpl builds the view array from the inflated layout and passes
 * each view to the constructor here, which stores them once in final fields. The view model is
 * assigned only through the abstract setViewModelBinding; this class declares no getter for it,
 * leaving the public field as the only way to read it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.reschedulepicker.ReschedulePickerViewModel;

public abstract class ReschedulePickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout containerPointDropoff;

  @NonNull
  public final ConstraintLayout containerPointMarker;

  @NonNull
  public final LinearLayout containerPointPickup;

  @NonNull
  public final ConstraintLayout containerServices;

  @NonNull
  public final ConstraintLayout containerTimePicker;

  /**
   * dayPicker, hoursPicker and minutesPicker share the NumberPicker type, so only constructor
   * position decides which picker lands in which field.
   */
  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final TextView descTimePicker;

  /**
   * divider and greyDivider are typed as plain View, so the constructor accepts any kind of view
   * for them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View greyDivider;

  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageMarkerDropoff;

  @NonNull
  public final ImageView imageMarkerPickup;

  /**
   * llTimePicker and llTimePickerContainer are both LinearLayouts and are told apart only by their
   * constructor position.
   */
  @NonNull
  public final LinearLayout llTimePicker;

  @NonNull
  public final LinearLayout llTimePickerContainer;

  @NonNull
  public final TextView locationNameDropoff;

  @NonNull
  public final TextView locationNamePickup;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView timeZone;

  @NonNull
  public final TextView timeZoneTerms;

  @NonNull
  public final TextView title;

  /**
   * Public and non-final so the subclass setter can assign it; null until the first
   * setViewModelBinding call.
   */
  public ReschedulePickerViewModel mViewModelBinding;

  /**
   * Parameters are in alphabetical field order; callers must keep that order exactly, since many
   * arguments share a type and a swap would still compile.
   */
  public ReschedulePickerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAction, TextView categoryName,
      LinearLayout containerPointDropoff, ConstraintLayout containerPointMarker,
      LinearLayout containerPointPickup, ConstraintLayout containerServices,
      ConstraintLayout containerTimePicker, NumberPicker dayPicker, TextView descTimePicker,
      View divider, View greyDivider, NumberPicker hoursPicker, ImageView imageArrow,
      ImageView imageMarkerDropoff, ImageView imageMarkerPickup, LinearLayout llTimePicker,
      LinearLayout llTimePickerContainer, TextView locationNameDropoff, TextView locationNamePickup,
      NumberPicker minutesPicker, ImageView productImage, TextView serviceName, TextView timeZone,
      TextView timeZoneTerms, TextView title) {
    // The base constructor receives the component, the root and the observed local field count
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.categoryName = categoryName;
    this.containerPointDropoff = containerPointDropoff;
    this.containerPointMarker = containerPointMarker;
    this.containerPointPickup = containerPointPickup;
    this.containerServices = containerServices;
    this.containerTimePicker = containerTimePicker;
    this.dayPicker = dayPicker;
    this.descTimePicker = descTimePicker;
    this.divider = divider;
    this.greyDivider = greyDivider;
    this.hoursPicker = hoursPicker;
    this.imageArrow = imageArrow;
    this.imageMarkerDropoff = imageMarkerDropoff;
    this.imageMarkerPickup = imageMarkerPickup;
    this.llTimePicker = llTimePicker;
    this.llTimePickerContainer = llTimePickerContainer;
    this.locationNameDropoff = locationNameDropoff;
    this.locationNamePickup = locationNamePickup;
    this.minutesPicker = minutesPicker;
    this.productImage = productImage;
    this.serviceName = serviceName;
    this.timeZone = timeZone;
    this.timeZoneTerms = timeZoneTerms;
    this.title = title;
  }

  /**
   * Abstract so the concrete subclass decides how a new view model is stored; null is accepted.
   */
  public abstract void setViewModelBinding(@Nullable ReschedulePickerViewModel viewModelBinding);
}
