/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding views with the ids
 * vContainer and tvItem. The constructor maps the inflated view tree into a three-slot array,
 * hands slots 2 and 1 to the superclass, keeps slot 0 as the root, and then marks the binding
 * dirty so that a first rebind is scheduled. There are no variables and no observed fields, so a
 * rebind only clears the dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ItemFilterButtonBindingImpl extends ItemFilterButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The value stored for each id is the slot where mapBindings puts that view; slot 0 is
        // left for the root, so these numbers must match the indices the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vContainer, 1);
        sViewsWithIds.put(R.id.tvItem, 2);
    }

    public long mDirtyFlags;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemFilterButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 covers the root plus the two id-mapped views; a smaller array could not hold
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemFilterButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // Every bit is set until invalidateAll below narrows the value to the single dirty bit.
        this.mDirtyFlags = -1;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain view tag so that only the binding recorded by setRootTag stays
        // attached to it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole rebind, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
        // Nothing to do
    }
}
