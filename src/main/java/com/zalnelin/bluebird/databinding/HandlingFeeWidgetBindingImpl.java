/*
 * Supplies the concrete binding for the handling_fee_widget layout: it tells the data-binding
 * library which view ids to collect, then casts the collected views into the parent's fields.
 * Construction runs in two steps. The public two-argument constructor calls mapBindings with the
 * id table to walk the inflated tree into a 44-slot array, and the three-argument constructor
 * unpacks that array. The binding holds no variables or observed fields, so the rebind cycle only
 * moves a dirty flag: invalidateAll sets it, requestRebind schedules a pass, and executeBindings
 * clears it without touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class HandlingFeeWidgetBindingImpl extends HandlingFeeWidgetBinding  {

    /**
     * Nothing is merged in from included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is held for the root, so the 43
     * ids take slots 1 to 43.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llEzPoint, 1);
        sViewsWithIds.put(R.id.ez_point_earned, 2);
        sViewsWithIds.put(R.id.ivRupiah, 3);
        sViewsWithIds.put(R.id.textPaymentType, 4);
        sViewsWithIds.put(R.id.textPrice, 5);
        sViewsWithIds.put(R.id.vDivider, 6);
        sViewsWithIds.put(R.id.tvDetailTransaction, 7);
        sViewsWithIds.put(R.id.ivChevronBottomSurface, 8);
        sViewsWithIds.put(R.id.ivChevronBottom, 9);
        sViewsWithIds.put(R.id.clShowDetail, 10);
        sViewsWithIds.put(R.id.llPaymentMethode, 11);
        sViewsWithIds.put(R.id.tvPaymentMethod, 12);
        sViewsWithIds.put(R.id.ivPaymentMethod, 13);
        sViewsWithIds.put(R.id.tvPaymentMethodValue, 14);
        sViewsWithIds.put(R.id.llFare, 15);
        sViewsWithIds.put(R.id.tvFare, 16);
        sViewsWithIds.put(R.id.tvFareValue, 17);
        sViewsWithIds.put(R.id.llRentAreaContainer, 18);
        sViewsWithIds.put(R.id.clPlatformFee, 19);
        sViewsWithIds.put(R.id.platformFeeLabel, 20);
        sViewsWithIds.put(R.id.imvPlatformFeeInfo, 21);
        sViewsWithIds.put(R.id.tvPlatformFeeValue, 22);
        sViewsWithIds.put(R.id.clPlatformStrikeThrough, 23);
        sViewsWithIds.put(R.id.tvPlatformFeeStrikeThroughValue, 24);
        sViewsWithIds.put(R.id.llDiscount, 25);
        sViewsWithIds.put(R.id.tvDiscount, 26);
        sViewsWithIds.put(R.id.tvDiscountValue, 27);
        sViewsWithIds.put(R.id.llShowPromoNotEligible, 28);
        sViewsWithIds.put(R.id.tvInfoPromoNotEligible, 29);
        sViewsWithIds.put(R.id.llHandlingFee, 30);
        sViewsWithIds.put(R.id.tvHandlingFee, 31);
        sViewsWithIds.put(R.id.ivHandlingFee, 32);
        sViewsWithIds.put(R.id.tvHandlingFeeValue, 33);
        sViewsWithIds.put(R.id.llSustainability, 34);
        sViewsWithIds.put(R.id.tvSustainability, 35);
        sViewsWithIds.put(R.id.tvSustainabilityValue, 36);
        sViewsWithIds.put(R.id.llExtraFee, 37);
        sViewsWithIds.put(R.id.tvExtraFee, 38);
        sViewsWithIds.put(R.id.ivExtraFee, 39);
        sViewsWithIds.put(R.id.tvExtraFeeValue, 40);
        sViewsWithIds.put(R.id.llOverTimeFee, 41);
        sViewsWithIds.put(R.id.tvOverTimeFee, 42);
        sViewsWithIds.put(R.id.tvOverTimeFeeValue, 43);
    }

    public HandlingFeeWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the view whose id maps to slot k into bindings[k]. For example,
        // R.id.llFare maps to 15, so bindings[15] becomes llFare below. The size 44 must exceed
        // the highest slot, 43, since the array is indexed directly by those numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public HandlingFeeWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: bindings[19]
        // comes first because clPlatformFee is the first view parameter. Each cast must match the
        // view's real type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[6]
            );
        // Clears the plain tag left on the root view; setRootTag then attaches this binding to the
        // root so DataBindingUtil.getBinding(root) can find it.
        this.container.setTag(null);
        setRootTag(root);
        // The field initializer has just set every bit of mDirtyFlags; this call narrows it to 0x1
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The methods here read and write mDirtyFlags only while holding this object's lock.
        synchronized(this) {
                // Only bit 0 is used, because the binding has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; there are no included child bindings to ask, so
            // the flag alone decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
