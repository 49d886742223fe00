/*
 * Builds the payment row binding from an inflated root, including three nested placeholder
 * bindings. mapBindings fills a 20-slot array: slot 0 is the root, slots 1 to 3 are the
 * ShimmerFrameLayouts that host includes, slots 4 to 6 are the included bindings, and slots 7 to
 * 19 are the views in sViewsWithIds. The constructor registers each included binding as contained
 * in this one, and onFieldChange turns a change reported by any child into a bit in mDirtyFlags.
 * There are no variables, so executeBindings only clears the flags and runs the three children.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ChooseCorporatePaymentItemBindingImpl extends ChooseCorporatePaymentItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 20 must equal the bindings array length passed to mapBindings. Slot 1,
        // shimmerContainerCompany, includes the title placeholder layout, and that layout's
        // binding is stored at slot 4, which becomes shimmerCompany.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"choose_corporate_payment_title_shimmer"},
            new int[] {4},
            new int[] {R.layout.choose_corporate_payment_title_shimmer});
        // Slot 2, shimmerContainereVoucher, includes the placeholder layout, and its binding goes
        // to slot 5, which becomes shimmereVoucher.
        sIncludes.setIncludes(2, 
            new String[] {"choose_corporate_payment_shimmer"},
            new int[] {5},
            new int[] {R.layout.choose_corporate_payment_shimmer});
        // Slot 3, shimmerContainerTripVoucher, includes the same layout as slot 2, but its binding
        // is a separate instance at slot 6, which becomes shimmerTripVoucher.
        sIncludes.setIncludes(3, 
            new String[] {"choose_corporate_payment_shimmer"},
            new int[] {6},
            new int[] {R.layout.choose_corporate_payment_shimmer});
        // Slots 7 to 19 follow the three container slots and the three include slots, so no slot
        // number here may fall below 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContainerCompany, 7);
        sViewsWithIds.put(R.id.tvTitleCompany, 8);
        sViewsWithIds.put(R.id.btnDetail, 9);
        sViewsWithIds.put(R.id.clContainereVoucher, 10);
        sViewsWithIds.put(R.id.imgIconeVoucher, 11);
        sViewsWithIds.put(R.id.tvTitleeVoucher, 12);
        sViewsWithIds.put(R.id.selectedItemRadioeVoucher, 13);
        sViewsWithIds.put(R.id.tvBalanceVoucher, 14);
        sViewsWithIds.put(R.id.clContainerTripVoucher, 15);
        sViewsWithIds.put(R.id.imgIconTripVoucher, 16);
        sViewsWithIds.put(R.id.tvTitleTripVoucher, 17);
        sViewsWithIds.put(R.id.selectedItemRadioTripVoucher, 18);
        sViewsWithIds.put(R.id.tvBalanceTripVoucher, 19);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ChooseCorporatePaymentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 comes from 1 root, 3 containers, 3 included bindings and 13 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ChooseCorporatePaymentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the localFieldId values 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (com.zalnelin.bluebird.databinding.ChooseCorporatePaymentTitleShimmerBinding) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.zalnelin.bluebird.databinding.ChooseCorporatePaymentShimmerBinding) bindings[6]
            , (com.zalnelin.bluebird.databinding.ChooseCorporatePaymentShimmerBinding) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers each included binding as contained in this binding. The containers sit between
        // these calls and have their tags cleared, just as the root's tag is cleared.
        setContainedBinding(this.shimmerCompany);
        this.shimmerContainerCompany.setTag(null);
        this.shimmerContainerTripVoucher.setTag(null);
        this.shimmerContainereVoucher.setTag(null);
        setContainedBinding(this.shimmerTripVoucher);
        setContainedBinding(this.shimmereVoucher);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which is tied to no child. Setting it alone marks this binding
                // pending, and the children are invalidated explicitly because they keep their own
                // flags.
                mDirtyFlags = 0x8L;
        }
        shimmerCompany.invalidateAll();
        shimmereVoucher.invalidateAll();
        shimmerTripVoucher.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if its own flags are nonzero or if any child reports
        // pending work; the checks stop at the first true.
        if (shimmerCompany.hasPendingBindings()) {
            return true;
        }
        if (shimmereVoucher.hasPendingBindings()) {
            return true;
        }
        if (shimmerTripVoucher.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is shimmereVoucher, 1 is shimmerCompany and 2 is shimmerTripVoucher; any
        // other id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeShimmereVoucher((com.zalnelin.bluebird.databinding.ChooseCorporatePaymentShimmerBinding) object, fieldId);
            case 1 :
                return onChangeShimmerCompany((com.zalnelin.bluebird.databinding.ChooseCorporatePaymentTitleShimmerBinding) object, fieldId);
            case 2 :
                return onChangeShimmerTripVoucher((com.zalnelin.bluebird.databinding.ChooseCorporatePaymentShimmerBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    public final boolean onChangeShimmereVoucher(com.zalnelin.bluebird.databinding.ChooseCorporatePaymentShimmerBinding ShimmereVoucher, int fieldId) {
        // For example, onChangeShimmereVoucher(x, 0) ORs 0x1 into mDirtyFlags and returns true,
        // while a fieldId of 5 returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the e-voucher handler, but it sets bit 0x2 for the company placeholder.
     */
    public final boolean onChangeShimmerCompany(com.zalnelin.bluebird.databinding.ChooseCorporatePaymentTitleShimmerBinding ShimmerCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the e-voucher handler, but it sets bit 0x4 for the trip voucher placeholder.
     */
    public final boolean onChangeShimmerTripVoucher(com.zalnelin.bluebird.databinding.ChooseCorporatePaymentShimmerBinding ShimmerTripVoucher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The parent's flags are cleared first. Each child then runs its own pending bindings,
        // which is the only real work, since this layout binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(shimmerCompany);
        executeBindingsOn(shimmereVoucher);
        executeBindingsOn(shimmerTripVoucher);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shimmereVoucher
        flag 1 (0x2L): shimmerCompany
        flag 2 (0x4L): shimmerTripVoucher
        flag 3 (0x8L): null
    flag mapping end*/
}
