/*
 * Concrete binding for the multiple-option row that locates tvItem, ivCheckbox and vSeparator1 by
 * id and passes them to the abstract parent. mapBindings fills a four-slot array whose indices
 * come from the static table, the constructor forwards those slots in the parent's parameter
 * order, and the root ConstraintLayout stays in slot 0. With no variables or watched fields, a
 * rebind does nothing beyond clearing the dirty flag.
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

public class ItemFilterMultipleOptionBindingImpl extends ItemFilterMultipleOptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 go to tvItem, ivCheckbox and vSeparator1; slot 0 stays free for the root.
        sViewsWithIds.put(R.id.tvItem, 1);
        sViewsWithIds.put(R.id.ivCheckbox, 2);
        sViewsWithIds.put(R.id.vSeparator1, 3);
    }

    public long mDirtyFlags;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemFilterMultipleOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs four entries: the root and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemFilterMultipleOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes ivCheckbox, tvItem and vSeparator1 in that order, so slots 2, 1 and 3
        // are passed in that order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        // All bits are set until invalidateAll narrows the value to one bit.
        this.mDirtyFlags = -1;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the root's plain tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later rather than now.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every id falls to the default and nothing is rebound.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only work is resetting the flag, so hasPendingBindings returns false until the
            // next invalidation.
            mDirtyFlags = 0;
        }
        // Nothing to do
    }
}
