/*
 * Binds the profile data item, whose layout lists one id. mapBindings fills a two-entry array:
 * slot 1 is tvItemName and slot 0 is the root ConstraintLayout, kept in mboundView0. The
 * constructor ends by calling invalidateAll, so one rebind is requested before any caller uses the
 * binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class ItemProfileDataBindingImpl extends ItemProfileDataBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvItemName, 1);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProfileDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the root slot plus the one listed id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemProfileDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent receives 0 local fields, so no
        // change notification marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taken under the same lock as invalidateAll, so reads and writes of the flag do not
        // interleave.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
