/*
 * Holds the hourly picker modal's views: two NumberPickers, two ConstraintLayout containers, four
 * buttons, three LinearLayout rows, an ImageView and four TextViews. The constructor stores each
 * of the sixteen views it receives in a final field, and a subclass must implement
 * setViewModelBinding. Unlike the other bindings here, no getter is declared, so mViewModelBinding
 * is read directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalhourlypicker.ModalHourlyPickerViewModel;

public abstract class ModalHourlyPickerFragmentBinding extends ViewDataBinding {

    public final Button btnAction;
    public final Button btnActionDaily;
    public final Button btnPerDays;
    public final Button btnPerHour;
    public final ConstraintLayout containerDaily;
    public final ConstraintLayout containerHourly;
    /**
     * dayPicker and timePicker are NumberPickers, so their values are integers within the minimum
     * and maximum each picker is given.
     */
    public final NumberPicker dayPicker;
    public final TextView description;
    public final TextView descriptionDaily;
    public final ImageView imageRentWarning;
    public final LinearLayout llDayPicker;
    public final LinearLayout llTimePicker;
    public final LinearLayout llWarningGbRent;
    public final NumberPicker timePicker;
    public final TextView title;
    public final TextView tvWarning;
    /**
     * Public and without a getter, so it is null until the subclass sets it or other code assigns
     * it directly.
     */
    public ModalHourlyPickerViewModel mViewModelBinding;

    /**
     * Parameters follow alphabetical field order, and a subclass must pass the views in exactly
     * this order; several share a type, so a swap would compile without error.
     */
    public ModalHourlyPickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAction, Button btnActionDaily, Button btnPerDays, Button btnPerHour, ConstraintLayout containerDaily, ConstraintLayout containerHourly, NumberPicker dayPicker, TextView description, TextView descriptionDaily, ImageView imageRentWarning, LinearLayout llDayPicker, LinearLayout llTimePicker, LinearLayout llWarningGbRent, NumberPicker timePicker, TextView title, TextView tvWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.btnActionDaily = btnActionDaily;
        this.btnPerDays = btnPerDays;
        this.btnPerHour = btnPerHour;
        this.containerDaily = containerDaily;
        this.containerHourly = containerHourly;
        this.dayPicker = dayPicker;
        this.description = description;
        this.descriptionDaily = descriptionDaily;
        this.imageRentWarning = imageRentWarning;
        this.llDayPicker = llDayPicker;
        this.llTimePicker = llTimePicker;
        this.llWarningGbRent = llWarningGbRent;
        this.timePicker = timePicker;
        this.title = title;
        this.tvWarning = tvWarning;
    }

    public abstract void setViewModelBinding(ModalHourlyPickerViewModel viewModelBinding);
}
