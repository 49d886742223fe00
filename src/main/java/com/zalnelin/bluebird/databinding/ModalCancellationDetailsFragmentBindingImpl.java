/*
 * Builds the cancellation details binding over an inflated tree of fourteen views and keeps a
 * dirty flag for rebinding. mapBindings fills an array whose slot 0 is the root and whose other
 * slots come from sViewsWithIds. The long constructor casts each slot into the matching base
 * field, clears the root's tag and ties the binding to it, then calls invalidateAll to request the
 * first bind. executeBindings only resets the flags, so no view is written from the model;
 * setVariable and setViewModel store the model reference and nothing more.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ModalCancellationDetailsFragmentBindingImpl extends ModalCancellationDetailsFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key gets one slot from 1 to 13; slot 0 is kept for the root, which gives the 14
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.containerDetailFee, 2);
        sViewsWithIds.put(R.id.titleRefund, 3);
        sViewsWithIds.put(R.id.costOrderLabel, 4);
        sViewsWithIds.put(R.id.textCostOrder, 5);
        sViewsWithIds.put(R.id.cancelationFeeLabel, 6);
        sViewsWithIds.put(R.id.textCancelationFee, 7);
        sViewsWithIds.put(R.id.adminFeeLabel, 8);
        sViewsWithIds.put(R.id.textAdminFee, 9);
        sViewsWithIds.put(R.id.containerTotalRefund, 10);
        sViewsWithIds.put(R.id.totalRefundLabel, 11);
        sViewsWithIds.put(R.id.textTotalRefund, 12);
        sViewsWithIds.put(R.id.btnBack, 13);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalCancellationDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ModalCancellationDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are pulled out of order to match the base constructor: adminFeeLabel comes first
        // from slot 8, btnBack from slot 13 and title from slot 1. A slot holding a view of
        // another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root; its tag is cleared here, setRootTag then ties this binding to the
        // root view, and invalidateAll requests the first rebind.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initializer's all ones or the
            // 2 written by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.zalnelin.bluebird.ui.pages.modalcancellationdetails.ModalCancellationDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel leaves the binding unchanged and returns false, telling the
        // caller the variable was not used.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.modalcancellationdetails.ModalCancellationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
