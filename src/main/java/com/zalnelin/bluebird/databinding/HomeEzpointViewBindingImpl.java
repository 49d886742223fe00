/*
 * Concrete binding for the ez-point layout, whose root view is the HomeEZPointWidget itself.
 * mapBindings gets no id table and returns one slot holding that root, which the parent stores as
 * pointActionWidget. Apart from the dirty flag there is no state: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeEzpointViewBindingImpl extends HomeEzpointViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child ids need lookup, because the single bound view is the root in slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public HomeEzpointViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HomeEzpointViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root widget in slot 0 is cast to the parent's field type; zero observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.HomeEZPointWidget) bindings[0]
            );
        // The root is reached through pointActionWidget because that field and the root are the
        // same view.
        this.pointActionWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single used bit, replacing the all-ones start value, before scheduling
                // a pass.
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
        // There are no expressions, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
