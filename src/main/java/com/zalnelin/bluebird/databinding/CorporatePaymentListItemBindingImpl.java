/*
 * Maps the item layout's views into a 35-slot array and passes them to the superclass; there are
 * no variables or expressions to evaluate. sViewsWithIds gives each view id a slot from 1 to 34,
 * and slot 0 holds the root ConstraintLayout. The second constructor casts every slot into its
 * superclass parameter position. The dirty-flag methods only track whether a rebind was requested:
 * invalidateAll sets bit 0x1 and schedules a pass, executeBindings clears the flags, and
 * hasPendingBindings reports whether any bit is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class CorporatePaymentListItemBindingImpl extends CorporatePaymentListItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so mapBindings receives null for the include table and every slot
        // is a plain view.
        sIncludes = null;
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
        // The ly_ and tv_ ids are snake_case while the fields are camelCase; the slot numbers, not
        // the names, link them.
        sViewsWithIds.put(R.id.ly_title, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.tvDefaultPayment, 13);
        sViewsWithIds.put(R.id.ly_balance, 14);
        sViewsWithIds.put(R.id.iconWarning, 15);
        sViewsWithIds.put(R.id.tvBalance, 16);
        sViewsWithIds.put(R.id.ly_trip_balance, 17);
        sViewsWithIds.put(R.id.iconWarningTripBalance, 18);
        sViewsWithIds.put(R.id.tvTripBalance, 19);
        sViewsWithIds.put(R.id.ly_card_cannot_be_used, 20);
        sViewsWithIds.put(R.id.tv_cc_expired_or_blocked, 21);
        sViewsWithIds.put(R.id.ly_card_incomplete_payment, 22);
        sViewsWithIds.put(R.id.tv_cc_incomplete_payment, 23);
        sViewsWithIds.put(R.id.containerInfoPayment, 24);
        sViewsWithIds.put(R.id.selectedItemRadio, 25);
        sViewsWithIds.put(R.id.btnUpdate, 26);
        sViewsWithIds.put(R.id.btnAction, 27);
        sViewsWithIds.put(R.id.btnTopUp, 28);
        sViewsWithIds.put(R.id.imgArrowSecond, 29);
        sViewsWithIds.put(R.id.vSeparator, 30);
        sViewsWithIds.put(R.id.clDetail, 31);
        sViewsWithIds.put(R.id.tvDetailInfo, 32);
        sViewsWithIds.put(R.id.iconDetailInfo, 33);
        sViewsWithIds.put(R.id.vSpacer, 34);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CorporatePaymentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one more than the highest slot, 34 for R.id.vSpacer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public CorporatePaymentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot numbers. For example,
        // R.id.btnAction maps to 27, and bindings[27] is passed first, as btnAction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[34]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since the root is the one view located by tag rather
        // than by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending bit and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class uses bit 0x1; any non-zero value counts as pending.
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
            // Reports true for every id without storing anything, since no variable fields are
            // declared.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no observable is registered and none
        // can change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with the locked read in hasPendingBindings; no view is
            // changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
