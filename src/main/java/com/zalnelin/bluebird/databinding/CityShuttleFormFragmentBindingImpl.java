/*
 * Binds the views of the city shuttle form layout to typed references and keeps a view model slot,
 * but writes no values into the views. The two-argument constructor has mapBindings walk the
 * inflated tree into a 22-slot array using sViewsWithIds. The array constructor then casts each
 * slot and passes it to the superclass in a fixed order. mDirtyFlags, guarded by this object's
 * lock, is the only state the methods share: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class CityShuttleFormFragmentBindingImpl extends CityShuttleFormFragmentBinding {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array, with slots 1 to 21 used
     * once each. Slot 0 is not listed here, yet the array constructor casts it.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.contentContainer, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.formContainer, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bottomSheetContainer, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.departureReturnContainer, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.departureEditText, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.returnEditText, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.llSwitchLocation, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivSwitchLocation, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.clAreaOperationContainer, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvAreaOperationTitle, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dateEditTextWidget, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.seatEditTextWidget, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.serviceEditTextWidget, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.lastSearchContainer, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.container, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.recyclerView, 17);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.emptyView, 18);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.autoHeightView, 19);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.actionContainer, 20);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnAction, 21);
    }

    public CityShuttleFormFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot index is 21, so the array needs a length of 22 to cover slots 0 through
        // 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public CityShuttleFormFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameter order exactly. Each cast assumes the
        // view at that slot has that type, and a mismatch throws ClassCastException here. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.cityshuttle.CityShuttleDateEditTextWidget) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget) bindings[12]
            , (com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            );
        // Replaces this container's view tag with a fixed string, which any code calling getTag on
        // that view will read.
        this.cityShuttleFormContainer.setTag("clCityShuttleFormContainer");
        // Attaches this binding to the root view so the binding can be looked up from the root
        // afterwards.
        setRootTag(root);
        // Runs last, after every view reference is assigned. It also replaces the field's initial
        // all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, hasPendingBindings returns true until executeBindings resets the
                // flags to 0.
                mDirtyFlags = 0x2L;
        }
        // Asks for executeBindings to be scheduled; the call is made after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll and executeBindings write
            // them with. Any nonzero value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll overwrites it with 0x2, and each
     * executeBindings brings it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
