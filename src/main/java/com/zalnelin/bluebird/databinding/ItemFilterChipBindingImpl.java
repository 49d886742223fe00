/*
 * Concrete chip binding that finds the chip container and its two text views by id and passes them
 * to the abstract parent. The constructor fills a four-slot array through mapBindings using the id
 * table below, reorders the slots to match the parent's parameters, and keeps slot 0 as the root.
 * No variables or observed fields exist, so rebinding only resets a dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ItemFilterChipBindingImpl extends ItemFilterChipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // viewChip, tvItem and tvQuery take slots 1 to 3, while slot 0 is the root; changing a
        // number here requires the same change in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewChip, 1);
        sViewsWithIds.put(R.id.tvItem, 2);
        sViewsWithIds.put(R.id.tvQuery, 3);
    }

    public long mDirtyFlags;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemFilterChipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemFilterChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order (tvItem, tvQuery, viewChip), so slots
        // 2, 3 and 1 are passed in that sequence; a cast fails if the layout holds a different
        // view type.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // Every bit is set first; invalidateAll then replaces this with the single bit.
        this.mDirtyFlags = -1;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the root's plain tag so it keeps only the binding that setRootTag attaches.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are recognised, so callers always get false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit is all the work, which leaves hasPendingBindings false.
            mDirtyFlags = 0;
        }
        // Nothing to do
    }
}
