/*
 * Binds the subscription checkout confirmation layout to its views and holds one view model
 * variable, but pushes none of its data into the views. The two-argument constructor has
 * mapBindings walk the root and fill a ten-slot array: slot 0 is the root ConstraintLayout and
 * slots 1 to 9 are the views listed in sViewsWithIds. The second constructor hands those slots to
 * the superclass fields and schedules a first rebind. setVariable routes the view model to
 * setViewModelBinding, and executeBindings only clears mDirtyFlags, so hasPendingBindings turns
 * false once the scheduled rebind runs.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class ModalSubscriptionCheckoutConfirmationFragmentBindingImpl extends ModalSubscriptionCheckoutConfirmationFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.priceContainer, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.priceTitle, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.price, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.paymentMethodTitle, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.paymentMethod, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imagePayment, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textPayment, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnSwipeToPay, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalSubscriptionCheckoutConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one more than the highest slot in sViewsWithIds, which leaves slot 0 for
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ModalSubscriptionCheckoutConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle; the casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.SwipeToPayButtonWidget) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer, so right after
                // construction only this bit is pending.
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
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation.ModalSubscriptionCheckoutConfirmationViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation.ModalSubscriptionCheckoutConfirmationViewModel) variable);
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
