/*
 * Concrete binding for home_quick_order_view, whose only view is the root HomeActionBarWidget. No
 * ids are mapped and no data is bound. One dirty bit, set by invalidateAll and cleared by
 * executeBindings, drives hasPendingBindings.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeQuickOrderViewBindingImpl extends HomeQuickOrderViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The map is null because the only bound view is the root, which takes slot 0 without an
        // id mapping.
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll makes it 0x1.
     */
    public long mDirtyFlags = -1L;

    public HomeQuickOrderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 1, holding just the root widget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HomeQuickOrderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.HomeActionBarWidget) bindings[0]
            );
        // The root is the widget field itself, so its tag is cleared through that field.
        this.quickOrderActionWidget.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all there is to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
