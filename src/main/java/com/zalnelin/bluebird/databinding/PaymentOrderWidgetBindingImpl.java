/*
 * Concrete binding for the payment order widget. It resolves the layout's 21 views into array
 * slots and passes them to the base constructor in parameter order. It observes no data, so a
 * binding pass just clears the dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnelin.bluebird.R;

public class PaymentOrderWidgetBindingImpl extends PaymentOrderWidgetBinding  {

    /**
     * There are no included layouts, so no nested bindings are created.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 20. Slot 0 is left for the root view, rootContainer, which is found by
     * its tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.containerE2C, 1);
        sViewsWithIds.put(R.id.ie2cInfo, 2);
        sViewsWithIds.put(R.id.e2cLabel, 3);
        sViewsWithIds.put(R.id.etcAction, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.containerPayment, 6);
        sViewsWithIds.put(R.id.icPaymentType, 7);
        sViewsWithIds.put(R.id.textPaymentType, 8);
        sViewsWithIds.put(R.id.textPrice, 9);
        sViewsWithIds.put(R.id.textTollPackage, 10);
        sViewsWithIds.put(R.id.e2cIndicator, 11);
        sViewsWithIds.put(R.id.shimmerContainer, 12);
        sViewsWithIds.put(R.id.pay_shimmer_button, 13);
        sViewsWithIds.put(R.id.shimmer, 14);
        sViewsWithIds.put(R.id.containerPromoApplied, 15);
        sViewsWithIds.put(R.id.tvPromoApplied, 16);
        sViewsWithIds.put(R.id.icPromo, 17);
        sViewsWithIds.put(R.id.containerDetailGBonDemand, 18);
        sViewsWithIds.put(R.id.iconPaymentGB, 19);
        sViewsWithIds.put(R.id.tvDetailPaymentGB, 20);
    }

    public PaymentOrderWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots hold the root plus the 20 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public PaymentOrderWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave to that id. For example, containerE2C
        // was put at slot 1 and is the third argument here. Changing either side without the other
        // hands a view to the wrong field or makes the cast fail.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the root's tag once mapBindings no longer needs it.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Sets the single flag so that hasPendingBindings reports work until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and nothing else ever sets it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * With no variables or observed fields, the pass does nothing but reset the flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
