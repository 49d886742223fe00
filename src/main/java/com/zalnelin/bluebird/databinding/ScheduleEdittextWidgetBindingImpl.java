/*
 * Binds the schedule edit-text widget layout to its five views, with no variables or observed
 * fields. mapBindings fills a five-slot array: the root is in slot 0 and four ID-mapped views are
 * in slots 1 to 4. The constructor passes each slot to the parent. Dirty state is one bit that
 * invalidateAll sets and executeBindings clears; setVariable and onFieldChange always return
 * false.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleEdittextWidgetBindingImpl extends ScheduleEdittextWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor's casts depend on these slot numbers; for example slot 3 is the divider
        // view, which is passed last to the parent.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgScheduleEdittextWidget, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDateScheduleEdittextWidget, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.viewScheduleEdittextWidget, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTimeScheduleEdittextWidget, 4);
    }

    public ScheduleEdittextWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ScheduleEdittextWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The root ConstraintLayout in slot 0 becomes
        // llScheduleEdittextWidget.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the tag that mapBindings used to find the root.
        this.llScheduleEdittextWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and it marks the whole binding for rebinding.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to bind, a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
