/*
 * Concrete binding for a layout whose root view is itself the RadioButton, so there is no id table
 * and no separate root field. The constructor maps a one-slot array, passes slot 0 to the parent
 * as rbOption, clears that view's tag, and attaches this binding to the root. No variables or
 * observed fields exist, and a rebind only resets the dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemFilterRadioButtonBindingImpl extends ItemFilterRadioButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No table is needed because the only view used is the root, which mapBindings places in
        // slot 0.
        sViewsWithIds = null;
    }

    public long mDirtyFlags;

    public ItemFilterRadioButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because it holds the root button alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemFilterRadioButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[0]
        );
        this.mDirtyFlags = -1;

        // rbOption is the root here, so its plain tag is cleared through the parent's field
        // instead of a separate root field.
        this.rbOption.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit represents the whole state because there are no variables.
            mDirtyFlags = 0x1L;
        }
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
        // Always false, since no variable can be set on this binding.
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
            // Clearing the flag is the full effect of a rebind.
            mDirtyFlags = 0;
        }
        // Nothing to do
    }
}
