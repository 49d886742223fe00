/*
 * Binds the payment-row layout to thirty named views plus its root. The constructor asks the
 * library to walk the inflated tree once, filling a 31-slot array from the id-to-slot table built
 * in the static block. It then casts each slot to the parent's field type in the parent's
 * parameter order. Because the layout defines no variables or observed fields, rebinding only
 * toggles one dirty bit and never touches a view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class ShuttlePaymentListAdapterBindingImpl extends ShuttlePaymentListAdapterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to a distinct slot from 1 to 30; slot 0 is reserved for the root,
        // which has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmerContainer, 1);
        sViewsWithIds.put(R.id.clWarningBalance, 2);
        sViewsWithIds.put(R.id.iconWarningBalance, 3);
        sViewsWithIds.put(R.id.tvWarningBalance, 4);
        sViewsWithIds.put(R.id.clCorporateOrPersonal, 5);
        sViewsWithIds.put(R.id.tvCorporateOrPersonal, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.clContainer, 8);
        sViewsWithIds.put(R.id.iconPayment, 9);
        sViewsWithIds.put(R.id.containerPayment, 10);
        sViewsWithIds.put(R.id.ly_title, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.tvDefaultPayment, 13);
        sViewsWithIds.put(R.id.iconWarning, 14);
        sViewsWithIds.put(R.id.tvBalance, 15);
        sViewsWithIds.put(R.id.tvTripBalance, 16);
        sViewsWithIds.put(R.id.tvMassage, 17);
        sViewsWithIds.put(R.id.ly_card_cannot_be_used, 18);
        sViewsWithIds.put(R.id.tv_cc_expired_or_blocked, 19);
        sViewsWithIds.put(R.id.ly_card_incomplete_payment, 20);
        sViewsWithIds.put(R.id.tv_cc_incomplete_payment, 21);
        sViewsWithIds.put(R.id.ly_ecv_balance_alert, 22);
        sViewsWithIds.put(R.id.tv_ecv_balance_alert, 23);
        sViewsWithIds.put(R.id.ly_ecv_trip_alert, 24);
        sViewsWithIds.put(R.id.tv_ecv_trip_alert, 25);
        sViewsWithIds.put(R.id.selectedItemRadio, 26);
        sViewsWithIds.put(R.id.vSeparator, 27);
        sViewsWithIds.put(R.id.clDetail, 28);
        sViewsWithIds.put(R.id.tvDetailInfo, 29);
        sViewsWithIds.put(R.id.iconDetailInfo, 30);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShuttlePaymentListAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be 31 to hold slot 0 and the highest id slot, 30; a smaller count would
        // leave no room for the last mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ShuttlePaymentListAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's fields, so slots are taken out of order: card is
        // slot 7, iconDetailInfo slot 30 and vSeparator slot 27.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[27]
            );
        // Slot 0 is the root ConstraintLayout, which is kept here rather than in the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that the mapping step read from the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later, for example when a recycled row is bound again.
        setRootTag(root);
        // Starts the binding dirty so the first scheduled pass runs executeBindings.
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
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since both the
            // initial value and invalidateAll leave the flag non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the id and value are ignored and true is returned.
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
            // With no expressions, executing bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
