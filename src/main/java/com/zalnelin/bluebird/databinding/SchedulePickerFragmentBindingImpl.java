/*
 * Binds the schedule picker screen layout to its thirteen views and accepts a
 * SchedulePickerViewModel variable. mapBindings fills a fourteen-slot array from the ID table: the
 * root is slot 0 and the listed views are slots 1 to 13. The constructor casts those slots into
 * the parent's fields in parameter order and keeps the root separately. Dirty state is one bit
 * that invalidateAll sets and executeBindings clears. setViewModel stores the model without
 * marking anything dirty.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class SchedulePickerFragmentBindingImpl extends SchedulePickerFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow this list, and the constructor reads them by these numbers.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvResult, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDescription, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.greyDivider, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.llTimePickerContainer, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.llTimePicker, 5);
        // The pickers use snake_case IDs; slots 6, 7 and 8 become dayPicker, hoursPicker and
        // minutesPicker.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.day_picker, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.hours_picker, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.minutes_picker, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.timeZone, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.timeZoneTerms, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnAction, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnDelete, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnSave, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SchedulePickerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public SchedulePickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the parent's parameter order, not slot order: the
        // first three arguments are slots 11, 12 and 13 (btnAction, btnDelete, btnSave), and
        // tvResult comes last from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.NumberPicker) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.NumberPicker) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.NumberPicker) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is not a parent field, so it is kept here from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit this binding uses for a full invalidation.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerViewModel ViewModel) {
        // Only stores the model; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
