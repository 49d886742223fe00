/*
 * Binds a shimmer placeholder list made of one linear layout that holds ten included shimmer item
 * layouts, each with its own child binding. The constructor takes the root layout and the ten
 * child bindings from the mapped array and attaches each child with setContainedBinding.
 * invalidateAll, hasPendingBindings and executeBindings each fan out to all ten children. As a
 * result, the parent counts as idle only once every child is, and a parent pass runs every child's
 * pass. The class has no variables and observes no data.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PromoLocationListAdapterShimmerBindingImpl extends PromoLocationListAdapterShimmerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 0 is the root linear layout, and slots 1 to 10 each hold one included
        // item.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Index 0 makes the root the parent of all ten includes. The three arrays are read side by
        // side, so entry k pairs a layout name, a slot (k+1) and a layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"promo_location_list_item_shimmer", "promo_location_list_item_shimmer", "promo_location_list_item_shimmer", "promo_location_list_item_shimmer", "promo_location_list_item_shimmer", "promo_location_list_item_shimmer", "promo_location_list_item_shimmer", "promo_location_list_item_shimmer", "promo_location_list_item_shimmer", "promo_location_list_item_shimmer"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {com.zalnelin.bluebird.R.layout.promo_location_list_item_shimmer, com.zalnelin.bluebird.R.layout.promo_location_list_item_shimmer, com.zalnelin.bluebird.R.layout.promo_location_list_item_shimmer, com.zalnelin.bluebird.R.layout.promo_location_list_item_shimmer, com.zalnelin.bluebird.R.layout.promo_location_list_item_shimmer, com.zalnelin.bluebird.R.layout.promo_location_list_item_shimmer, com.zalnelin.bluebird.R.layout.promo_location_list_item_shimmer, com.zalnelin.bluebird.R.layout.promo_location_list_item_shimmer, com.zalnelin.bluebird.R.layout.promo_location_list_item_shimmer, com.zalnelin.bluebird.R.layout.promo_location_list_item_shimmer});
        // All views are reached through the root or the includes, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView01;
    @NonNull
    public final com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding mboundView010;
    @Nullable
    public final com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding mboundView0;
    @Nullable
    public final com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding mboundView02;
    @Nullable
    public final com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding mboundView03;
    @Nullable
    public final com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding mboundView04;
    @Nullable
    public final com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding mboundView05;
    @Nullable
    public final com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding mboundView06;
    @Nullable
    public final com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding mboundView07;
    @Nullable
    public final com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding mboundView08;
    @Nullable
    public final com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding mboundView09;

    public PromoLocationListAdapterShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PromoLocationListAdapterShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 1, the first include, is stored as mboundView0. The root at slot 0 is stored as
        // mboundView01 and slot 10 as mboundView010, so the field suffixes do not match slot
        // numbers.
        this.mboundView0 = (com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding) bindings[1];
        // Registers the child as contained by this binding, so a rebind request from the child is
        // routed through this parent.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag once it is captured.
        this.mboundView01.setTag(null);
        this.mboundView010 = (com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding) bindings[10];
        setContainedBinding(this.mboundView010);
        this.mboundView02 = (com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding) bindings[5];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding) bindings[6];
        setContainedBinding(this.mboundView06);
        this.mboundView07 = (com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding) bindings[7];
        setContainedBinding(this.mboundView07);
        this.mboundView08 = (com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding) bindings[8];
        setContainedBinding(this.mboundView08);
        this.mboundView09 = (com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBinding) bindings[9];
        setContainedBinding(this.mboundView09);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is used; it marks the parent itself as needing a pass.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so the next parent pass rebinds all ten items and not
        // only the parent.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        mboundView06.invalidateAll();
        mboundView07.invalidateAll();
        mboundView08.invalidateAll();
        mboundView09.invalidateAll();
        mboundView010.invalidateAll();
        // Requested once, after all children are marked.
        requestRebind();
    }

    /**
     * Checks the parent's flags first, then each child in slot order; the first pending one ends
     * the search with true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        if (mboundView06.hasPendingBindings()) {
            return true;
        }
        if (mboundView07.hasPendingBindings()) {
            return true;
        }
        if (mboundView08.hasPendingBindings()) {
            return true;
        }
        if (mboundView09.hasPendingBindings()) {
            return true;
        }
        if (mboundView010.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist, so every id returns false.
     */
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
        // The parent has nothing of its own to bind, so it only clears its flags before running
        // the children.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in slot order, 1 to 10.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
        executeBindingsOn(mboundView06);
        executeBindingsOn(mboundView07);
        executeBindingsOn(mboundView08);
        executeBindingsOn(mboundView09);
        executeBindingsOn(mboundView010);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
