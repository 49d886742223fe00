/*
 * Concrete option-row binding that finds tvItemName and ivItemRadio by id under a ConstraintLayout
 * root and hands them to the abstract parent. The constructor builds a three-slot array with
 * mapBindings, forwards slots 2 and 1 in the parent's parameter order, and keeps slot 0 as the
 * root before scheduling a first rebind. There are no variables or observed fields, so the rebind
 * only clears the dirty flag.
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

public class ItemFilterOptionBindingImpl extends ItemFilterOptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvItemName maps to slot 1 and ivItemRadio to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.tvItemName, 1);
        sViewsWithIds.put(R.id.ivItemRadio, 2);
    }

    public long mDirtyFlags;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemFilterOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemFilterOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects ivItemRadio first, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Every bit is set first; invalidateAll then sets exactly one.
        this.mDirtyFlags = -1;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root so that only the binding stored by setRootTag remains.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later rebind pass.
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
        // No variable ids exist for this layout, so false is returned.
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
            // Resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
        // Nothing to do
    }
}
