/*
 * Binds the outstanding-payment fragment layout to its views and its one view-model variable. A
 * static table maps nineteen view ids to slots 1 to 19. The first constructor uses that table to
 * collect the views into a 20-slot array. The second constructor passes those slots to the
 * superclass and keeps slot 0 as the root ConstraintLayout. mDirtyFlags is read and written under
 * the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings clears it without writing to any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.outstandingpayment.OutstandingPaymentViewModel;

public class OutstandingPaymentFragmentBindingImpl extends OutstandingPaymentFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the root,
     * so the values run from 1 to 19 and the array needs 20 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.containerBannerRetryPayment, 2);
        sViewsWithIds.put(R.id.icBanner, 3);
        sViewsWithIds.put(R.id.textBanner, 4);
        sViewsWithIds.put(R.id.tvTotalFare, 5);
        sViewsWithIds.put(R.id.tvTotalFareValue, 6);
        sViewsWithIds.put(R.id.tvPaid, 7);
        sViewsWithIds.put(R.id.tvPaidValue, 8);
        sViewsWithIds.put(R.id.containerTotalPaid, 9);
        sViewsWithIds.put(R.id.totalPaidLabel, 10);
        sViewsWithIds.put(R.id.textTotalPaid, 11);
        sViewsWithIds.put(R.id.tvPaymentMethod, 12);
        sViewsWithIds.put(R.id.llPaymentMethod, 13);
        sViewsWithIds.put(R.id.iv_warning_cc_expired, 14);
        sViewsWithIds.put(R.id.imvPaymentMethod, 15);
        sViewsWithIds.put(R.id.tvPaymentName, 16);
        sViewsWithIds.put(R.id.icChevron, 17);
        sViewsWithIds.put(R.id.btnUpdate, 18);
        sViewsWithIds.put(R.id.btnPayNow, 19);
    }

    /**
     * -1L sets every bit, so the object reads as dirty even before the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OutstandingPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 20 sizes the array to hold slot 0 plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public OutstandingPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange never has one to
        // handle. The arguments follow the superclass parameter order, not slot order. For
        // example, bindings[19] (the btnPayNow id) comes first and bindings[18] (btnUpdate) comes
        // second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapping has used it. setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value makes hasPendingBindings
                // return true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
    public void setViewModelBinding(OutstandingPaymentViewModel ViewModelBinding) {
        // Stores the reference only. It sets no flag and requests no rebind, and executeBindings
        // reads no variable.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only when variableId matches the viewModelBinding id. Any other id leaves
        // the binding untouched and returns false, so the caller can tell the variable was not
        // accepted. A matching id carrying another type fails the cast with ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((OutstandingPaymentViewModel) variable);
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
            // Resetting to zero makes hasPendingBindings false again. No view property is written
            // here.
            mDirtyFlags = 0;
        }
    }
}
