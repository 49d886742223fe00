/*
 * Concrete binding for the tab page, which embeds the two-card layout as an included binding. The
 * static tables give mapBindings an 11-slot array: the included binding goes in slot 2, inside the
 * shimmer container in slot 1, and the named views fill slots 3 to 10. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the included binding,
 * so its state follows this binding's state. The page has no variables, so its own pass only
 * clears its flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class PromoV2TabFragmentBindingImpl extends PromoV2TabFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the slot count. setIncludes on index 1 declares that the view in slot 1 holds a
        // promo_v2_shimmer include, whose binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"promo_v2_shimmer"},
            new int[] {2},
            new int[] {R.layout.promo_v2_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are not in this id map: slot 0 is the root LinearLayout, slot 1 the shimmer
        // container that holds the include, and slot 2 the included binding.
        sViewsWithIds.put(R.id.promoFilterWidget, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.promoForYouWidget, 6);
        sViewsWithIds.put(R.id.promoForYouVerticalWidget, 7);
        sViewsWithIds.put(R.id.promoWidget, 8);
        sViewsWithIds.put(R.id.pageEmptyView, 9);
        sViewsWithIds.put(R.id.loadingContainer, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zalnelin.bluebird.databinding.PromoV2ShimmerBinding mboundView1;

    public PromoV2TabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Besides collecting views, mapBindings creates the included layout's binding from
        // sIncludes and places it in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PromoV2TabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.PromoListEmptyWidget) bindings[9]
            , (com.zalnelin.bluebird.ui.widgets.promofilter.PromoFilterWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.promov2voucher.PromoV2VoucherWidget) bindings[7]
            , (com.zalnelin.bluebird.ui.widgets.promov2foryou.PromoV2ForYouWidget) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.promov2voucher.PromoV2VoucherWidget) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include is typed as the abstract PromoV2ShimmerBinding, and setContainedBinding
        // records this binding as its container.
        this.mboundView1 = (com.zalnelin.bluebird.databinding.PromoV2ShimmerBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        // The shimmer container carried a mapping tag, just like the root, and that tag is cleared
        // here as well.
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty and then the child, so a single rebind refreshes both.
            mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the child has any, even when this binding's own flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id without storing it, since the page declares no variables.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe under one lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // After this binding's flags are cleared, the included layout's pending bindings run in
        // the same pass.
        executeBindingsOn(mboundView1);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never marks this binding dirty.
        return false;
    }


    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
