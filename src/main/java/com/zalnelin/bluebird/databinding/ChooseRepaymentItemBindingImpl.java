/*
 * Concrete binding for choose_repayment_item that nests the binding of an included
 * choose_payment_shimmer layout. mapBindings uses the include table and the id table to fill a
 * 10-slot array, creating the nested binding in slot 2, and the constructor unpacks the slots into
 * the superclass fields. This binding observes the nested one as local field 0, so a change there
 * sets flag 0x1, while invalidateAll sets 0x2. Invalidation, pending checks and execution all pass
 * through to the nested binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class ChooseRepaymentItemBindingImpl extends ChooseRepaymentItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 is the slot count. setIncludes(1, ...) records that the view in slot 1,
        // shimmerContainer, holds one include of choose_payment_shimmer, whose binding is placed
        // in slot 2; the string array gives that include's layout name.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[]{"choose_payment_shimmer"},
            new int[]{2},
            new int[]{ R.layout.choose_payment_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are taken by the include container and the include, so the mapped ids
        // start at 3.
        sViewsWithIds.put(R.id.clContainer, 3);
        sViewsWithIds.put(R.id.imgIcon, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.selectedItemRadio, 6);
        sViewsWithIds.put(R.id.btnUpdate, 7);
        sViewsWithIds.put(R.id.tvInfoOutstandingBalance, 8);
        sViewsWithIds.put(R.id.tvBalance, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChooseRepaymentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ChooseRepaymentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass to track one observed local field, index 0, which holds the
        // nested binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.zalnelin.bluebird.databinding.ChoosePaymentShimmerBinding) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding links the nested binding to this one as its container.
        // shimmerContainer's tag is then cleared the same way as the root's.
        setContainedBinding(this.shimmer);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a separate bit from 0x1, so a full invalidation and a nested-binding
                // change are recorded independently.
                mDirtyFlags = 0x2L;
        }
        shimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding's own pending work also counts, so a rebind is reported even when
        // this binding's flags are zero.
        if (shimmer.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeShimmer((com.zalnelin.bluebird.databinding.ChoosePaymentShimmerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmer(com.zalnelin.bluebird.databinding.ChoosePaymentShimmerBinding Shimmer, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // Other field ids return false, so only a change of all properties on the nested
            // binding marks this one dirty.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, and then executeBindingsOn runs the nested binding's pending
        // work within this same pass.
        executeBindingsOn(shimmer);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
