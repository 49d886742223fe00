/*
 * Binds the promo location list widget layout to its views. The static tables say which view in
 * the inflated tree goes to which slot of an array, and the constructor fills that array with
 * mapBindings and hands the slots to the parent's fields. The dirty-flag methods then schedule and
 * run rebinds. The layout includes a shimmer layout whose own binding is held as a child, so
 * invalidation, pending checks and execution are each forwarded to it. There are no variables or
 * observed fields, so a rebind only clears flags and executes the child.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class PromoLocationListWidgetBindingImpl extends PromoLocationListWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 14 to match the binding array given to mapBindings; setIncludes declares that the
        // view in slot 1 (the shimmer container) holds an include of
        // promo_location_list_adapter_shimmer, whose binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"promo_location_list_adapter_shimmer"},
            new int[] {2},
            new int[] { com.zalnelin.bluebird.R.layout.promo_location_list_adapter_shimmer});
        // Maps view ids to slots 3 to 13; slots 0 to 2 are not id-based (root, include parent,
        // included binding). For example R.id.cvDestination maps to 12, so bindings[12] becomes
        // cvDestination.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.listContainer, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.paddingBottom, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.locationContainer, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.recyclerView, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.emptyView, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.image, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDescription, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.cvDestination, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.etDestination, 13);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the included shimmer layout, read from slot 2.
     */
    public final com.zalnelin.bluebird.databinding.PromoLocationListAdapterShimmerBinding mboundView1;

    public PromoLocationListWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks root once to collect all 14 slots, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PromoLocationListWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The casts follow the parent's parameter order, not slot
        // order, so slot 12 comes first as cvDestination and slot 1 becomes shimmerContainer.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the shimmer container were located through binding tags during mapping;
        // both tags are cleared so the views' tags are left empty.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnelin.bluebird.databinding.PromoLocationListAdapterShimmerBinding) bindings[2];
        // Links the child to this binding so its rebind requests are routed through this parent,
        // which executes it in executeBindings.
        setContainedBinding(this.mboundView1);
        this.shimmerContainer.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Schedules the first full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any thread may call this, so the write is locked against the reset in executeBindings
        // and the read in hasPendingBindings; 0x1 replaces the all-ones starting value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before the rebind request, so the parent's pass finds it dirty
        // when it executes it.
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
        // Pending work is reported if either this binding or the included shimmer binding is
        // dirty.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs; with no bound expressions of its own,
            // executing the child is the whole rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    /**
     * Starts with all bits set so the binding counts as dirty before the constructor's
     * invalidateAll sets 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
