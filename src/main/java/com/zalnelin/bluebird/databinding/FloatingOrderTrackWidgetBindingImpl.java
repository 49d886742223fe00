/*
 * Maps the order track card's inflated tree into seven slots, root at 0 and six views by id at 1
 * to 6, and passes them to the parent in field order. Only the root is kept here; its binding tag
 * is cleared and the root tag set to this binding before the first invalidation. Since no
 * variables or observable fields exist, executeBindings has no views to update and just clears the
 * dirty flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FloatingOrderTrackWidgetBindingImpl extends FloatingOrderTrackWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivPickup, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvPickup, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivDots, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivSeparator, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivDropOff, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDropOff, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FloatingOrderTrackWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FloatingOrderTrackWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in field order, not slot order: ivDots comes from slot 3, ivDropOff from
        // 5 and ivPickup from 1, matching the ids registered above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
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
        // Reads the flags under the same monitor that invalidateAll and executeBindings use for
        // writing, so the check sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
