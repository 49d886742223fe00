/*
 * Maps the calendar date item layout into its four view references. This layout has no variables,
 * so it keeps only a dirty flag that invalidateAll sets and executeBindings clears. The
 * constructor maps the views into a 4-slot array, clears the root container's tag, attaches the
 * binding to the root, and then invalidates it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CityShuttleItemCalendarDateBindingImpl extends CityShuttleItemCalendarDateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are looked up by view id. Slot 0, cast to the ConstraintLayout root, is not
     * listed.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerDate, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDate, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivDots, 3);
    }

    public CityShuttleItemCalendarDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CityShuttleItemCalendarDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so the root in slot 0 is passed second
        // as containerItem.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root container's plain tag is cleared before the binding is attached to it.
        this.containerItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x4, which is nonzero, so hasPendingBindings reports true
                // until the next executeBindings.
                mDirtyFlags = 0x4L;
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll overwrites them.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
