/*
 * Gives typed access to a layout's root and its nineteen identified views, and declares no
 * bindable variables and no observed data. The two-argument constructor asks mapBindings to
 * collect the views into a 20-slot array. The array constructor then hands those views to the
 * superclass and marks the binding dirty. The only state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MarkerWithInfoOutletBindingImpl extends MarkerWithInfoOutletBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, so slots 1 to 19 are filled from here
     * and slot 0 holds the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.vwInfoOutletTop, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgArrowTop, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerTop, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.vwIconBackgroundTop, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igIconTop, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitleTop, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgChevronTop, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.boxFlightNumber, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textFlightNumber, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pickupMarker, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.boxResizer, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textResizer, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.vwInfoOutletBottom, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgArrowBottom, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerBottom, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.vwIconBackgroundBottom, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igIconBottom, 17);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitleBottom, 18);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgChevronBottom, 19);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so a pass counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public MarkerWithInfoOutletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 20 slots, one more than the highest index in sViewsWithIds, so index 19 fits
        // and index 0 is left for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public MarkerWithInfoOutletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, then the views in the superclass's
        // parameter order rather than slot order, so slot 8 comes first and slot 1 last; swapping
        // two entries would bind the wrong view or throw a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, kept in this field because the superclass takes no
        // parameter for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the layout gave the root for mapping, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that the binding can later be found from that
        // view.
        setRootTag(root);
        // Leaves a pending bit so that the first scheduled pass runs even though no data has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that executeBindings uses to clear the flags, so a set and a
        // clear never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is reported as set and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no change notice can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing is the whole pass: no expressions depend on the flags, so hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
