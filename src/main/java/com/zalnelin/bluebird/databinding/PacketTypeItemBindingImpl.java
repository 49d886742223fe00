/*
 * Binds the packet-type item layout, whose root Chip is its only view, and accepts no variables.
 * With no id table, the first constructor collects a one-slot array, and the second constructor
 * passes slot 0 to the superclass. invalidateAll marks bit 0x1 dirty under the instance lock and
 * requests a rebind, while executeBindings just clears the flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class PacketTypeItemBindingImpl extends PacketTypeItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No child ids need mapping because the Chip is the root, which mapBindings places in slot
        // 0 of the one-slot array.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public PacketTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public PacketTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[0]
            );
        // Clears the Chip's tag once mapping has used it. setRootTag then stores this binding on
        // it.
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is refused with false.
        return false;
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
}
