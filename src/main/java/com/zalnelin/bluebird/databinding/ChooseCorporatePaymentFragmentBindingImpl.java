/*
 * Builds the fragment binding from an inflated root view. mapBindings walks the tree once and
 * fills a 10-slot array: slot 0 holds the root layout, and slots 1 to 9 hold the views listed in
 * sViewsWithIds. The second constructor then casts each slot into the base-class fields. No layout
 * expression reads the view model, so executeBindings only clears mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings all share that flag word under the instance lock.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.choosecorporatepayment.ChooseCorporatePaymentViewModel;

public class ChooseCorporatePaymentFragmentBindingImpl extends ChooseCorporatePaymentFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.btnReloadPayment, 2);
        sViewsWithIds.put(R.id.bannerOutstandingChoosePayment, 3);
        sViewsWithIds.put(R.id.icWarningOutstanding, 4);
        sViewsWithIds.put(R.id.tvWaringOutstanding, 5);
        sViewsWithIds.put(R.id.tvActionToPayment, 6);
        sViewsWithIds.put(R.id.icChevron, 7);
        sViewsWithIds.put(R.id.listPayment, 8);
        sViewsWithIds.put(R.id.btnAddPayment, 9);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ChooseCorporatePaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers the root plus the nine mapped views. sIncludes is null because
        // this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ChooseCorporatePaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is always the root layout. Its tag is cleared, and setRootTag then attaches this
        // binding to the root view so it can be found from that view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding as pending, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; any nonzero value means a rebind is
                // pending.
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
    public void setViewModel(@Nullable ChooseCorporatePaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChooseCorporatePaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, because nothing in the layout depends on a
        // variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
