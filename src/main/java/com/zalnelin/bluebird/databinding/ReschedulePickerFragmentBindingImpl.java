/*
 * Concrete binding for the reschedule picker layout: it turns the inflated tree into the typed
 * fields of ReschedulePickerFragmentBinding and tracks whether a rebind is pending. The static
 * table gives each of 25 view ids a slot; the two-argument constructor has mapBindings fill a
 * 26-slot array, and the three-argument constructor casts those slots into the base constructor
 * and keeps slot 0 as the root. mDirtyFlags, guarded by synchronizing on this, is set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings, while setVariable
 * accepts only the view model id.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.ui.pages.reschedulepicker.ReschedulePickerViewModel;
import com.zalnelin.bluebird.BR;

public class ReschedulePickerFragmentBindingImpl extends ReschedulePickerFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerServices, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.categoryName, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.serviceName, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.productImage, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPointMarker, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPointPickup, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imageMarkerPickup, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.locationNamePickup, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imageArrow, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPointDropoff, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imageMarkerDropoff, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.locationNameDropoff, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.divider, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerTimePicker, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.descTimePicker, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.greyDivider, 17);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.llTimePickerContainer, 18);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.llTimePicker, 19);
        // The picker ids use underscores (day_picker, hours_picker, minutes_picker) while the
        // receiving fields are dayPicker, hoursPicker and minutesPicker; slots 20 to 22 are what
        // connect each id to its field.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.day_picker, 20);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.hours_picker, 21);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.minutes_picker, 22);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.timeZone, 23);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.timeZoneTerms, 24);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnAction, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReschedulePickerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 26 covers slot 0 for the root plus slots 1 to 25 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ReschedulePickerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The casts are in the base constructor's parameter
        // order: bindings[25], from btnAction's id, comes first as the Button, and bindings[20]
        // becomes dayPicker.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.NumberPicker) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.widget.NumberPicker) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.NumberPicker) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the layout root, kept as a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind at the end of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with a single nonzero value, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable ReschedulePickerViewModel ViewModelBinding) {
        // Stores the view model in the base-class field.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((ReschedulePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observed local fields passed to the base constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
