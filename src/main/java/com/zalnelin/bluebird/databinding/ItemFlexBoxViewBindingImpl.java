/*
 * Concrete flex-box item binding that finds vContainer and tvItem by id beneath a ConstraintLayout
 * root. mapBindings fills three slots from the static table, and the constructor passes slots 2
 * and 1 to the parent in its parameter order and keeps slot 0 as the root. The constructor then
 * marks the binding dirty; because there are no variables or observed fields, the resulting rebind
 * only clears that flag.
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

public class ItemFlexBoxViewBindingImpl extends ItemFlexBoxViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // vContainer takes slot 1 and tvItem slot 2, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.vContainer, 1);
        sViewsWithIds.put(R.id.tvItem, 2);
    }

    public long mDirtyFlags;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemFlexBoxViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemFlexBoxViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvItem is the parent's first view parameter, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // Starts with all bits set, which invalidateAll then reduces to one bit.
        this.mDirtyFlags = -1;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the root's plain tag so that the binding from setRootTag is what the root
        // carries.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of calling it directly.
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
        // Nothing can be bound, so every variable id returns false.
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
            // Resetting the flag is the only work.
            mDirtyFlags = 0;
        }
        // Nothing to do
    }
}
