/*
 * Concrete binding for the same item layout. A static table maps each view id to a slot index,
 * mapBindings walks the inflated tree to fill a 27-slot array by those slots, and the
 * three-argument constructor casts each slot into the matching superclass field. The layout has no
 * variables and no observed fields, so the rebinding cycle only tracks a dirty flag. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class ChoosePaymentSubscriptionItemBindingImpl extends ChoosePaymentSubscriptionItemBinding {

    /**
     * No layout is included inside this one, so sIncludes stays null and mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so ids take slots 1 through 26, and the size 27
        // passed to mapBindings is the highest slot plus one. Keys are view ids and values are
        // array indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmerContainer, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.clContainer, 3);
        sViewsWithIds.put(R.id.iconPayment, 4);
        sViewsWithIds.put(R.id.containerPayment, 5);
        sViewsWithIds.put(R.id.ly_title, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvDefaultPayment, 8);
        sViewsWithIds.put(R.id.iconWarning, 9);
        sViewsWithIds.put(R.id.tvBalance, 10);
        sViewsWithIds.put(R.id.tvTripBalance, 11);
        sViewsWithIds.put(R.id.ly_card_cannot_be_used, 12);
        sViewsWithIds.put(R.id.tv_cc_expired_or_blocked, 13);
        sViewsWithIds.put(R.id.ly_card_incomplete_payment, 14);
        sViewsWithIds.put(R.id.tv_cc_incomplete_payment, 15);
        sViewsWithIds.put(R.id.containerInfoPayment, 16);
        sViewsWithIds.put(R.id.selectedItemRadio, 17);
        sViewsWithIds.put(R.id.btnUpdate, 18);
        sViewsWithIds.put(R.id.btnAction, 19);
        sViewsWithIds.put(R.id.btnTopUp, 20);
        sViewsWithIds.put(R.id.imgArrowSecond, 21);
        sViewsWithIds.put(R.id.vSeparator, 22);
        sViewsWithIds.put(R.id.clDetail, 23);
        sViewsWithIds.put(R.id.tvDetailInfo, 24);
        sViewsWithIds.put(R.id.iconDetailInfo, 25);
        sViewsWithIds.put(R.id.vSpacer, 26);
    }
    /**
     * The root ConstraintLayout, taken from slot 0, is kept here because the superclass has no
     * field for the root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * This is the entry point used when inflating: mapBindings returns the filled array, and the
     * next constructor unpacks it.
     */
    public ChoosePaymentSubscriptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ChoosePaymentSubscriptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, btnAction
        // comes first but reads bindings[19] because R.id.btnAction was put at 19 above, and
        // btnUpdate, third, reads bindings[18]. Each cast must match the view class in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag left on the root by the layout frees it. setRootTag then stores this
        // binding on the root view, so the binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called from the constructor so the first frame is marked as needing a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, and it replaces the current value
                // rather than being OR-ed into it.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, no id is matched and nothing is stored, yet the method
        // returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero, no observable is registered, so this never reports a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the flags. hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after the superclass constructor returns and before the rest of
     * this constructor, whose invalidateAll then overwrites it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
