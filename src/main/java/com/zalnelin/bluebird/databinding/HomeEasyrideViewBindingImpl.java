/*
 * Concrete binding for the easy-ride layout, whose root view is itself the HomeActionBarWidget.
 * With no ids to map, the one-slot array from mapBindings holds only the root, and the root
 * becomes the parent's widget field. The layout has no variables and no observables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeEasyrideViewBindingImpl extends HomeEasyrideViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only bound view is the root, which mapBindings places in slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public HomeEasyrideViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HomeEasyrideViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root widget and becomes the parent's easyRideActionWidget field; 0
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.HomeActionBarWidget) bindings[0]
            );
        // The widget is the root view, so its tag is cleared through the parent field, not through
        // a separate mboundView0.
        this.easyRideActionWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 overwrites the all-ones start value and is the only bit used here.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so a pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
