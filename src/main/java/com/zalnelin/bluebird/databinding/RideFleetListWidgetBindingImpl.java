/*
 * Turns an inflated ride_fleet_list_widget tree into a binding. A static table maps each view id
 * to a slot in an 18-element array, mapBindings fills that array from the tree, and the
 * constructor casts each slot into the fields of RideFleetListWidgetBinding. Slot 2 also hosts an
 * included shimmer layout, whose binding lands in slot 5 and is driven together with this one. A
 * single mDirtyFlags word records pending work: invalidateAll sets it, executeBindings clears it,
 * and both also forward to the included binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class RideFleetListWidgetBindingImpl extends RideFleetListWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the number of slots (indexes 0 to 17) and must equal the size passed to
        // mapBindings in the constructor below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Declares that the view in slot 2 contains an include of fleet_list_adapter_shimmer whose
        // binding is placed in slot 5, which is why shimmerContainer reads bindings[2] while
        // mboundView2 reads bindings[5].
        sIncludes.setIncludes(2, 
            new String[] {"fleet_list_adapter_shimmer"},
            new int[] {5},
            new int[] {R.layout.fleet_list_adapter_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-based slots start at 3 because slots 0 to 2 (the root, a LinearLayout and the shimmer
        // container) have no entry in this table.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pricingTabsContainer, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.multiServiceBanner, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.lyMeteredFareInfo, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvMeteredFareInfo, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.lyAirportTerms, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvAirportTerms, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.listContainer, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.paddingBottom, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.scrollFleetList, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.recyclerView, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgBanner, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDragToHide, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bannerTopInfoWidget, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final com.zalnelin.bluebird.databinding.FleetListAdapterShimmerBinding mboundView2;

    public RideFleetListWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns the filled 18-slot array, which the
        // other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public RideFleetListWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index follows the static table; for example, R.id.toolbar maps to 6, so toolbar
        // receives bindings[6]. A wrong index gives a ClassCastException here or hands a field the
        // wrong view. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[3]
            , (com.zalnelin.bluebird.utils.BBGRecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0, 1 and 2 have no id entry, so they were found through their layout tags;
        // clearing the tag frees it for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zalnelin.bluebird.databinding.FleetListAdapterShimmerBinding) bindings[5];
        // Makes this binding the parent of the included shimmer binding, so the included binding's
        // rebinds are routed through this one.
        setContainedBinding(this.mboundView2);
        this.shimmerContainer.setTag(null);
        // Stores this binding as the root view's tag, so that DataBindingUtil.getBinding(root) can
        // find it later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses, and it stands for a full rebind; the
                // field starts with all bits set before any call.
                mDirtyFlags = 0x1L;
        }
        // The included binding keeps its own flags and does not see this one's, so it has to be
        // invalidated separately.
        mboundView2.invalidateAll();
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also makes this return true, even when this
        // binding's own flags are 0.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock invalidateAll uses to set them, so a set
            // and a clear never interleave.
            mDirtyFlags = 0;
        }
        // Nothing else is bound here, so the only work left is running the included shimmer
        // binding's pending bindings.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
