/*
 * Binds the shuttle payment list layout to typed view references. The static tables tell
 * mapBindings where each view lands in an eleven-slot array, the constructor hands those slots to
 * the parent class, and the included shimmer layout gets its own child binding. The layout has no
 * variables or observed fields. The dirty-flag methods therefore only track whether a rebind is
 * pending, and executeBindings passes the work on to the included binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class ShuttlePaymentListFragmentBindingImpl extends ShuttlePaymentListFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: index 0 is the root, 1 and 2 hold the shimmer container and its included
        // binding, and 3 through 10 come from the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view at slot 1 and its binding is stored in slot 2; the
        // three parallel arrays must keep matching lengths and order.
        sIncludes.setIncludes(1, 
            new String[] {"corporate_payment_list_shimmer"},
            new int[] {2},
            new int[] {R.layout.corporate_payment_list_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot; for example actionContainer goes to 7, so
        // bindings[7] becomes the first view passed to the parent constructor.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.swiperefresh, 4);
        sViewsWithIds.put(R.id.bannerTopInfoWidget, 5);
        sViewsWithIds.put(R.id.listPayment, 6);
        sViewsWithIds.put(R.id.actionContainer, 7);
        sViewsWithIds.put(R.id.btnAddPayment, 8);
        sViewsWithIds.put(R.id.genericEmptyView, 9);
        sViewsWithIds.put(R.id.loadingContainer, 10);
    }
    public final android.widget.LinearLayout mboundView0;
    public final com.zalnelin.bluebird.databinding.CorporatePaymentListShimmerBinding mboundView1;

    public ShuttlePaymentListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the array that the three-argument
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ShuttlePaymentListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each cast must use the
        // slot its id was given; a wrong index fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings locate the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnelin.bluebird.databinding.CorporatePaymentListShimmerBinding) bindings[2];
        // Registers the included binding as a child so its rebinds follow this one.
        setContainedBinding(this.mboundView1);
        this.shimmerContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is marked dirty too, so both rebind together.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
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
        // Runs the included binding's own pending work; this binding has no expressions of its
        // own.
        executeBindingsOn(mboundView1);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1L; reads and
     * writes go through blocks synchronized on this binding.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
