/*
 * Builds the concrete top info binding from an inflated view tree. The two-argument constructor
 * has mapBindings gather the root and ten identified views into an eleven-slot array. The
 * three-argument constructor casts each slot into the matching parent field, tags the root and
 * marks everything dirty. A single long flag, guarded by this object's lock, records whether a
 * rebind is pending; executeBindings only resets it, since no variables are bound.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class SubscriptionTopInfoWidgetBindingImpl extends SubscriptionTopInfoWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 10, with slot 0 kept for the root container. For
        // example, tvTitle sits in slot 1 and brBottom in slot 10, which is why mapBindings is
        // asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.vwDivider, 3);
        sViewsWithIds.put(R.id.imageVoucher, 4);
        sViewsWithIds.put(R.id.tvVoucherTitle, 5);
        sViewsWithIds.put(R.id.tvVoucher, 6);
        sViewsWithIds.put(R.id.imageExpiryDate, 7);
        sViewsWithIds.put(R.id.tvExpiryDateTitle, 8);
        sViewsWithIds.put(R.id.tvExpiryDate, 9);
        sViewsWithIds.put(R.id.brBottom, 10);
    }

    public SubscriptionTopInfoWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SubscriptionTopInfoWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. Slot 10
        // (brBottom) comes first and slot 0 (the root ConstraintLayout) second, so reordering
        // either list without the other puts the wrong view in a field or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, after every field and the root tag are set, so the rebind it requests sees a
        // fully built binding.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a call from another thread sees the latest value.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1; either non-zero
     * value counts as pending.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
