/*
 * Concrete binding for the reschedule confirmation layout: it turns an inflated view tree into the
 * typed fields of RescheduleConfirmationFragmentBinding and tracks whether a rebind is pending.
 * The static table assigns each view id a slot, the two-argument constructor asks mapBindings to
 * fill a 29-slot array from the root, and the three-argument constructor casts each slot into the
 * base constructor. Dirty state lives in mDirtyFlags, guarded by synchronizing on this:
 * invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it without writing to any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.ui.pages.rescheduleconfirmation.RescheduleConfirmationViewModel;
import com.zalnelin.bluebird.BR;

public class RescheduleConfirmationFragmentBindingImpl extends RescheduleConfirmationFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts, and mapBindings receives it as such.
        sIncludes = null;
        // Ids take slots 1 to 28, with slot 0 left for the root; the three-argument constructor
        // reads the same numbers, so changing a slot here without changing the matching cast moves
        // a view into the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.description, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerDetail, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.orderTime, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.productImage, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.serviceProductName, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPointMarker, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPointPickup, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imageMarkerPickup, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.locationNamePickup, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imageArrow, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPointDropoff, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imageMarkerDropoff, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.locationNameDropoff, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.timeZoneTerms, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dotDivider, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPayment, 17);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerDetailPayment, 18);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icPaymentType, 19);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textPaymentType, 20);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textPrice, 21);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textPriceLabel, 22);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.e2cIndicator, 23);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imvInfo, 24);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textPriceChange, 25);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textPromoInfo, 26);
        // Example: btnBack's id maps to slot 27, so bindings[27] is cast to Button and becomes the
        // first view argument of the base constructor.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnBack, 27);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnReschedule, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RescheduleConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 29 is slot 0 for the root plus slots 1 to 28 from the table; it must cover the
        // highest slot in use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public RescheduleConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, matching onFieldChange, which never reports
        // a change. The casts run in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 holds the layout root, kept as a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last in construction, so the binding starts out pending and a rebind is requested
        // once every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this pairs with the locks in hasPendingBindings and executeBindings, so a
        // flag written on one thread is seen by the others.
        synchronized(this) {
                // Replaces any earlier bits rather than adding to them; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through ViewDataBinding instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, and again after every
            // invalidateAll, since any nonzero flag counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable RescheduleConfirmationViewModel ViewModelBinding) {
        // Stores the view model in the base-class field that getViewModelBinding returns.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((RescheduleConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered; the base constructor was given
        // a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing every dirty bit is the whole rebind here; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
