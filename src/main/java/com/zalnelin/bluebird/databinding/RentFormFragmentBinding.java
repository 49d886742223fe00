/*
 * Abstract binding for the rent form screen that exposes fifteen views from its layout as final
 * fields, plus one RentFormViewModel variable. The constructor runs the ViewDataBinding
 * constructor and then stores each view exactly as given. Subclasses supply the views from the
 * inflated tree and implement setViewModelBinding. getViewModelBinding returns the stored field as
 * it stands and is null until a model is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.rentform.RentFormViewModel;
import com.zalnelin.bluebird.ui.widgets.CovidTongueWidget;
import com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.PickupEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.ScheduleEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.ScheduleHourEditTextWidget;

public abstract class RentFormFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout actionContainer;

  /**
   * Declared as a plain View, so callers get only View methods without a cast.
   */
  public final View autoHeightView;

  public final ConstraintLayout bottomSheetContainer;

  public final Button btnAction;

  public final ConstraintLayout contentContainer;

  public final CovidTongueWidget covidTongueWidget;

  public final DestinationEditTextWidget destinationEditText;

  public final ImageView ivSwitchLocation;

  public final ConstraintLayout llSwitchLocation;

  public final PickupEditTextWidget pickupEditText;

  public final ConstraintLayout rentFormContainer;

  public final ScheduleEditTextWidget scheduleEditTextWidget;

  public final ScheduleHourEditTextWidget scheduleHourEditTextWidget;

  public final TextView tvRentEndTime;

  public final TextView tvRentFormFragmentTitle;

  /**
   * Holds whatever the subclass's setViewModelBinding last stored; it is not final and may be
   * null.
   */
  public RentFormViewModel mViewModelBinding;

  /**
   * Parameter order is the contract with subclasses. Several neighbouring parameters share a type
   * (five ConstraintLayouts, two TextViews), so swapped arguments would still compile but wire the
   * wrong views to these fields.
   */
  public RentFormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, View autoHeightView,
      ConstraintLayout bottomSheetContainer, Button btnAction,
      ConstraintLayout contentContainer,
      CovidTongueWidget covidTongueWidget, DestinationEditTextWidget destinationEditText,
      ImageView ivSwitchLocation, ConstraintLayout llSwitchLocation,
      PickupEditTextWidget pickupEditText, ConstraintLayout rentFormContainer,
      ScheduleEditTextWidget scheduleEditTextWidget,
      ScheduleHourEditTextWidget scheduleHourEditTextWidget, TextView tvRentEndTime,
      TextView tvRentFormFragmentTitle) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.autoHeightView = autoHeightView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnAction = btnAction;
    this.contentContainer = contentContainer;
    this.covidTongueWidget = covidTongueWidget;
    this.destinationEditText = destinationEditText;
    this.ivSwitchLocation = ivSwitchLocation;
    this.llSwitchLocation = llSwitchLocation;
    this.pickupEditText = pickupEditText;
    this.rentFormContainer = rentFormContainer;
    this.scheduleEditTextWidget = scheduleEditTextWidget;
    this.scheduleHourEditTextWidget = scheduleHourEditTextWidget;
    this.tvRentEndTime = tvRentEndTime;
    this.tvRentFormFragmentTitle = tvRentFormFragmentTitle;
  }

  /**
   * Implementations store the model and, as the fleet list binding does, may schedule a rebind.
   */
  public abstract void setViewModelBinding(RentFormViewModel viewModelBinding);

  @Nullable
  public RentFormViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
