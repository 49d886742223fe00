/*
 * Fills the fleet list binding from the inflated view tree, including a nested shimmer placeholder
 * binding. mapBindings places the root, the shimmer container, the included layout's binding and
 * eight views found by id into an eleven-slot array. The constructor hands those to the parent and
 * keeps the root and the nested binding. Invalidation, pending checks and execution are each
 * forwarded to the nested binding after this binding's own dirty flags are handled, so the child
 * is rebound whenever the parent is.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FleetListWidgetBindingImpl extends FleetListWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the eleven binding slots. Slot 1, the shimmer container, includes
        // fleet_list_adapter_shimmer, and that layout's binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"fleet_list_adapter_shimmer"},
            new int[] {2},
            new int[] {com.zalnelin.bluebird.R.layout.fleet_list_adapter_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. For example, R.id.imgBanner maps to 8,
        // which the constructor casts to ImageView and passes as imgBanner.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.listContainer, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.paddingBottom, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.scrollFleetList, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.recyclerView, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgBanner, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDragToHide, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bannerTopInfoWidget, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final com.zalnelin.bluebird.databinding.FleetListAdapterShimmerBinding mboundView1;

    public FleetListWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FleetListWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.zalnelin.bluebird.utils.BBGRecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnelin.bluebird.databinding.FleetListAdapterShimmerBinding) bindings[2];
        // Registers the nested binding as a child of this one, so a rebind request from the nested
        // binding is routed through this binding.
        setContainedBinding(this.mboundView1);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll reaches mboundView1, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // The child's pending work is tracked in its own flags, so it is run here after this
        // binding's flags are cleared.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
