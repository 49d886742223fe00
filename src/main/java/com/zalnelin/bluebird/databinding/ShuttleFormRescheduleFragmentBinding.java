/*
 * Holds typed references to the eighteen views of the shuttle reschedule form, plus one
 * ShuttleFormRescheduleViewModel variable. The constructor only stores the views it is handed in
 * parameter order; it neither inflates a layout nor sets the variable. Storing the view model is
 * left to a subclass through the abstract setViewModelBinding. The getter simply returns the
 * field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.shuttleformreschedule.ShuttleFormRescheduleViewModel;
import com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.PickupEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.cityshuttle.CityShuttleDateEditTextWidget;

public abstract class ShuttleFormRescheduleFragmentBinding extends ViewDataBinding {
   /**
    * Not assigned by the constructor, so it stays null until set.
    */
   public ShuttleFormRescheduleViewModel mViewModelBinding;
   public final ConstraintLayout actionContainer;
   public final View autoHeightView;
   public final ConstraintLayout bottomSheetContainer;
   public final Button btnAction;
   public final ImageView cicleIconInfo;
   public final ConstraintLayout cityShuttleFormContainer;
   public final ConstraintLayout clCityShuttleFormFragmentTitle;
   public final ConstraintLayout contentContainer;
   public final CityShuttleDateEditTextWidget dateEditTextWidget;
   public final PickupEditTextWidget departureEditText;
   public final ConstraintLayout departureReturnContainer;
   public final ConstraintLayout formContainer;
   public final ImageView ivSwitchLocation;
   public final ConstraintLayout llSwitchLocation;
   public final DestinationEditTextWidget returnEditText;
   public final CharmEditTextWidget seatEditTextWidget;
   public final CharmEditTextWidget serviceEditTextWidget;
   public final TextView tvCityShuttleFormFragmentTitle;

   /**
    * Every view argument lands in the field of the same name, so callers must keep this parameter
    * order. Names such as cicleIconInfo are the field names as declared. _localFieldCount goes to
    * ViewDataBinding as the number of observable fields it tracks.
    */
   public ShuttleFormRescheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionContainer, View autoHeightView, ConstraintLayout bottomSheetContainer, Button btnAction, ImageView cicleIconInfo, ConstraintLayout cityShuttleFormContainer, ConstraintLayout clCityShuttleFormFragmentTitle, ConstraintLayout contentContainer, CityShuttleDateEditTextWidget dateEditTextWidget, PickupEditTextWidget departureEditText, ConstraintLayout departureReturnContainer, ConstraintLayout formContainer, ImageView ivSwitchLocation, ConstraintLayout llSwitchLocation, DestinationEditTextWidget returnEditText, CharmEditTextWidget seatEditTextWidget, CharmEditTextWidget serviceEditTextWidget, TextView tvCityShuttleFormFragmentTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.actionContainer = actionContainer;
      this.autoHeightView = autoHeightView;
      this.bottomSheetContainer = bottomSheetContainer;
      this.btnAction = btnAction;
      this.cicleIconInfo = cicleIconInfo;
      this.cityShuttleFormContainer = cityShuttleFormContainer;
      this.clCityShuttleFormFragmentTitle = clCityShuttleFormFragmentTitle;
      this.contentContainer = contentContainer;
      this.dateEditTextWidget = dateEditTextWidget;
      this.departureEditText = departureEditText;
      this.departureReturnContainer = departureReturnContainer;
      this.formContainer = formContainer;
      this.ivSwitchLocation = ivSwitchLocation;
      this.llSwitchLocation = llSwitchLocation;
      this.returnEditText = returnEditText;
      this.seatEditTextWidget = seatEditTextWidget;
      this.serviceEditTextWidget = serviceEditTextWidget;
      this.tvCityShuttleFormFragmentTitle = tvCityShuttleFormFragmentTitle;
   }

   /**
    * Abstract: how the model is stored, and whether views refresh afterwards, is decided by the
    * concrete subclass.
    */
   public abstract void setViewModelBinding(ShuttleFormRescheduleViewModel viewModelBinding);

    /**
     * Returns mViewModelBinding as it stands, which is null before any assignment, so callers must
     * handle null.
     */
    @Nullable
    public ShuttleFormRescheduleViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
