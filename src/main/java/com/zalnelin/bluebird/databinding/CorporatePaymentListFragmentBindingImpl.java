/*
 * Implements the list binding: it maps 17 slots, stores the view model, fills the empty-state
 * widget with fixed content and drives an included shimmer layout. Slot 3 of the mapped array
 * holds the included layout's own binding rather than a view. This class registers that binding as
 * contained and forwards invalidateAll, hasPendingBindings and executeBindings to it. mDirtyFlags,
 * guarded by the instance lock, records pending work for this binding only; the included binding
 * keeps its own flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class CorporatePaymentListFragmentBindingImpl extends CorporatePaymentListFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17-slot table says the view in slot 2 includes corporate_payment_list_shimmer and
        // that its binding goes in slot 3, which is why slot 3 never appears in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"corporate_payment_list_shimmer"},
            new int[] {3},
            new int[] {R.layout.corporate_payment_list_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 4 because slots 0 to 3 are taken by the root, genericEmptyView,
        // shimmerContainer and the included binding.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.swiperefresh, 6);
        sViewsWithIds.put(R.id.bannerTopInfoWidget, 7);
        sViewsWithIds.put(R.id.bannerOutstandingChoosePayment, 8);
        sViewsWithIds.put(R.id.icWarningOutstanding, 9);
        sViewsWithIds.put(R.id.tvWaringOutstanding, 10);
        sViewsWithIds.put(R.id.tvActionToPayment, 11);
        sViewsWithIds.put(R.id.icChevron, 12);
        sViewsWithIds.put(R.id.listPayment, 13);
        sViewsWithIds.put(R.id.actionContainer, 14);
        sViewsWithIds.put(R.id.btnAddPayment, 15);
        sViewsWithIds.put(R.id.loadingContainer, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zalnelin.bluebird.databinding.CorporatePaymentListShimmerBinding mboundView2;

    public CorporatePaymentListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public CorporatePaymentListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // genericEmptyView and shimmerContainer are not in sViewsWithIds, so mapBindings found
        // them by tag; their tags are cleared once they are mapped.
        this.genericEmptyView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.zalnelin.bluebird.databinding.CorporatePaymentListShimmerBinding) bindings[3];
        // Makes this binding the container of the included one, so settings made here, such as the
        // lifecycle owner, also reach it.
        setContainedBinding(this.mboundView2);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when mDirtyFlags is
        // zero.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for
            // BR.viewModel; every other id returns false.
            setViewModel((com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind; executeBindings
        // reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so an invalidateAll that arrives
            // during the pass sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the empty-view content is applied on the first
        // pass and after each full invalidation, using fixed resources and false only.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget.setContent(this.genericEmptyView, R.drawable.insufficient_balance_illustration, R.string.payment_list_empty, R.drawable.ic_plus_button_drawable, R.string.payment_list_empty_button, false);
        }
        // Runs the included binding's pending work after this layout's own.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
