/*
 * Builds the location card binding by mapping the inflated tree into thirteen slots: the root at
 * slot 0 and twelve views found by id at 1 to 12. The constructor passes those views to the parent
 * in its declared field order, keeps the root separately and clears its tag, then marks the
 * binding dirty. There are no variables, includes or watched fields, so executing bindings only
 * resets the dirty flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FloatingOrderLocationWidgetBindingImpl extends FloatingOrderLocationWidgetBinding {

    /**
     * No included layouts exist, so mapBindings receives null for this table.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are the indices the constructor reads. For example, R.id.ivPickup
        // lands in slot 1 and becomes ivPickup, while R.id.ivDestination lands in slot 12.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivPickup, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerPlace, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pickupClickableArea, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvPickup, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textNotesPickup, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivSeparator, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dropOffClickableArea, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDestination, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.llSwitchLocation, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivSwitchLocation, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivDots, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivDestination, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FloatingOrderLocationWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, so every mapped id has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FloatingOrderLocationWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the field initializer has set mDirtyFlags to all ones; it replaces that
        // with a single bit and requests the first rebind.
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
