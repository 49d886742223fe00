/*
 * Binds a layout that has no binding expressions, so all the work is locating views and tracking
 * whether a rebind is pending. The first constructor walks the root view into a 26-slot array
 * through mapBindings and sViewsWithIds. The second constructor casts each slot and passes it to
 * the superclass, so the slot numbers in the static table and in the super call must agree.
 * invalidateAll sets a flag and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set; all three share mDirtyFlags under the
 * instance lock.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class CorporatePaymentDetailShimmerBindingImpl extends CorporatePaymentDetailShimmerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, so
     * the ids fill slots 1 to 25. For example, R.id.clDefault maps to 22, and bindings[22] becomes
     * the first view passed to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIconPayment, 1);
        sViewsWithIds.put(R.id.tvTitleLabel, 2);
        sViewsWithIds.put(R.id.clModalPayment, 3);
        sViewsWithIds.put(R.id.remainingBalanceContainer, 4);
        sViewsWithIds.put(R.id.tvBalanceLabel, 5);
        sViewsWithIds.put(R.id.tvBalanceValue, 6);
        sViewsWithIds.put(R.id.remainingTripDivider, 7);
        sViewsWithIds.put(R.id.remainingTripContainer, 8);
        sViewsWithIds.put(R.id.tvRemainingTripLabel, 9);
        sViewsWithIds.put(R.id.tvRemainingTripValue, 10);
        sViewsWithIds.put(R.id.corporateAccountWidget, 11);
        sViewsWithIds.put(R.id.corporateAvailableServiceWidget, 12);
        sViewsWithIds.put(R.id.serviceBluebirdIcon1, 13);
        sViewsWithIds.put(R.id.serviceBluebirdIcon2, 14);
        sViewsWithIds.put(R.id.serviceBluebirdIcon3, 15);
        sViewsWithIds.put(R.id.corporateAvailableDayWidget, 16);
        sViewsWithIds.put(R.id.imgChecklist1, 17);
        sViewsWithIds.put(R.id.tvChecklist1, 18);
        sViewsWithIds.put(R.id.imgChecklist2, 19);
        sViewsWithIds.put(R.id.tvChecklist2, 20);
        sViewsWithIds.put(R.id.dividerCCNumber, 21);
        sViewsWithIds.put(R.id.clDefault, 22);
        sViewsWithIds.put(R.id.imgDeafultPayment, 23);
        sViewsWithIds.put(R.id.tvPaymentDefault, 24);
        sViewsWithIds.put(R.id.switchPayment, 25);
    }

    public CorporatePaymentDetailShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot in sViewsWithIds, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public CorporatePaymentDetailShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view, which leaves the view's tag free
        // afterwards.
        this.contentContainer.setTag(null);
        setRootTag(root);
        // Sets a pending bit and schedules a first pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value with the one bit this class uses; any
                // non-zero value counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id and value, since this class declares no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no observable is registered and
        // there is never a change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so no view changes here; clearing under the lock
            // is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
