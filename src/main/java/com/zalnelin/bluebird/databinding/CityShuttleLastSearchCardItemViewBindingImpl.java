/*
 * Maps the last search card layout into its ten view references. Because the layout has no
 * variables, the binding carries only a dirty flag. The constructor builds a 10-slot array from
 * sViewsWithIds, casts each slot into the superclass fields, clears the root container's tag,
 * attaches the binding and invalidates it. Afterwards invalidateAll, hasPendingBindings and
 * executeBindings set, read and clear mDirtyFlags under this object's lock.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CityShuttleLastSearchCardItemViewBindingImpl extends CityShuttleLastSearchCardItemViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 are found by id. Slot 0, the root ConstraintLayout passed as container, is not
     * listed.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.lastSearchContainer, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.cityShuttlePhoto, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.linearLayout, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.locationTitleContainer, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.locationDeparture, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.locationArrowIcon, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.locationReturn, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.date, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.seatAndService, 9);
    }

    public CityShuttleLastSearchCardItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 10 covers slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CityShuttleLastSearchCardItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters rather than slot numbers. For example,
        // slot 2 comes first as cityShuttlePhoto.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // The plain tag on the root container is cleared before setRootTag attaches this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Runs once every reference is assigned and replaces the initial all-ones flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value such as 0x1 keeps hasPendingBindings true until
                // executeBindings.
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
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flags are cleared; the views are left as they are.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll overwrites them.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
