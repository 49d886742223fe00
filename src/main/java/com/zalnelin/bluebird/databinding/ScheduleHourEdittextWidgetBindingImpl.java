/*
 * Binds the schedule hour edit-text widget layout to its four views, with no variables or observed
 * fields. mapBindings fills a four-slot array: the root is in slot 0 and three ID-mapped views are
 * in slots 1 to 3. The constructor casts each slot into the parent's view fields. One dirty bit is
 * set by invalidateAll and cleared by executeBindings.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleHourEdittextWidgetBindingImpl extends ScheduleHourEdittextWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers drive the constructor's casts; for example shimmerContainer is slot 3
        // but the third view argument.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgScheduleHourEdittextWidget, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDateScheduleHourEdittextWidget, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.shimmerContainer, 3);
    }

    public ScheduleHourEdittextWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ScheduleHourEdittextWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot 0, the root, becomes llScheduleHourEdittextWidget.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root.
        this.llScheduleHourEdittextWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks the whole binding for rebinding.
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
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never make it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
