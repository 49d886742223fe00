/*
 * Holds the views of the schedule picker screen and its SchedulePickerViewModel variable. The
 * views are three buttons, three number pickers, dividers, containers and text views. The
 * constructor sets up the parent, then stores each view in a final field. Subclasses implement
 * setViewModel, and getViewModel returns whatever value it stored.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerViewModel;

public abstract class SchedulePickerFragmentBinding extends ViewDataBinding {


 @NonNull public final Button btnAction;
 @NonNull public final Button btnDelete;
 @NonNull public final Button btnSave;
 /**
  * Number pickers for day, hours and minutes, together with the time-zone texts below, make up the
  * time selection area.
  */
 @NonNull public final NumberPicker dayPicker;
 @NonNull public final View greyDivider;
 @NonNull public final NumberPicker hoursPicker;
 @NonNull public final LinearLayout llTimePicker;
 @NonNull public final LinearLayout llTimePickerContainer;
 @NonNull public final NumberPicker minutesPicker;
 @NonNull public final TextView timeZone;
 @NonNull public final TextView timeZoneTerms;
 @NonNull public final TextView tvDescription;
 @NonNull public final TextView tvResult;
  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
   * is set.
   */
  public SchedulePickerViewModel mViewModel;

 public SchedulePickerFragmentBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnAction, Button btnDelete, Button btnSave,
    NumberPicker dayPicker, View greyDivider, NumberPicker hoursPicker,
    LinearLayout llTimePicker, LinearLayout llTimePickerContainer,
    NumberPicker minutesPicker, TextView timeZone, TextView timeZoneTerms,
    TextView tvDescription, TextView tvResult) {
    // The parent receives the observed-field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
     this.btnAction = btnAction;
     this.btnDelete = btnDelete;
     this.btnSave = btnSave;
     this.dayPicker = dayPicker;
     this.greyDivider = greyDivider;
     this.hoursPicker = hoursPicker;
     this.llTimePicker = llTimePicker;
     this.llTimePickerContainer = llTimePickerContainer;
     this.minutesPicker = minutesPicker;
     this.timeZone = timeZone;
     this.timeZoneTerms = timeZoneTerms;
     this.tvDescription = tvDescription;
     this.tvResult = tvResult;
  }

  /**
   * Implementations must store the model in mViewModel for getViewModel to return it; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable SchedulePickerViewModel viewModel);

    @Nullable
    public SchedulePickerViewModel getViewModel() {
        // Returns the last stored model, or null if none has been set.
        return mViewModel;
    }
}
