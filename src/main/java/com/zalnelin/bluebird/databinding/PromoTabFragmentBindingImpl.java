/*
 * Binds the promo tab fragment layout to its views and its single variable. The static tables
 * assign slots, and the constructor fills a 14-slot array with mapBindings and passes the slots to
 * the parent. It also keeps the included promo_shimmer layout's binding as a contained child.
 * Invalidation, pending checks and execution are forwarded to that child. The view model is
 * accepted through setVariable or setViewModelBinding and stored on the parent's field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;

public class PromoTabFragmentBindingImpl extends PromoTabFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 14 like the binding array; the view in slot 1, the shimmer container, holds an
        // include of promo_shimmer, whose binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"promo_shimmer"},
                new int[]{2},
                new int[]{com.zalnelin.bluebird.R.layout.promo_shimmer});
        // Ids take slots 3 to 13, and slots 0 to 2 are the root, the include parent and the
        // included binding. For example R.id.rvPromotions maps to 11, and bindings[11] is passed
        // as rvPromotions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.viewFieldPromo, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igStart, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvPromoCode, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.brEnd, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igEnd, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textButtonChange, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.flComponents, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.swipeRefresh, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.rvPromotions, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.loadingContainer, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pageEmptyView, 13);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Child binding for the included shimmer layout, read from slot 2; the shimmer card views are
     * reached through it, not through the parent's fields.
     */
    public final com.zalnelin.bluebird.databinding.PromoShimmerBinding mboundView1;

    public PromoTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public PromoTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the parent's alphabetical parameter order, so
        // slot 6 (brEnd) comes first and slot 1 becomes shimmerContainer.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (com.google.android.flexbox.FlexboxLayout) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.zalnelin.bluebird.ui.widgets.PromoListEmptyWidget) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[3]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root and the shimmer container were found through binding tags during mapping; those
        // tags are cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnelin.bluebird.databinding.PromoShimmerBinding) bindings[2];
        // Links the child to this binding so its rebind requests go through the parent, which
        // executes it in executeBindings.
        setContainedBinding(this.mboundView1);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        // setRootTag lets DataBindingUtil.getBinding(root) return this binding; invalidateAll
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 rather than 0x1; no code in this class tests single bits, so any
            // nonzero value marks a rebind as pending.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child first means the parent's pass finds it dirty when it runs
        // executeBindingsOn on it.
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
        // A dirty included shimmer binding also counts as pending.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.promo.tab.PromoTabViewModel ViewModelBinding) {
        // Stores the reference on the parent's field, replacing any earlier value; null is
        // accepted.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModelBinding is accepted. The cast throws ClassCastException for a value
        // that is not a PromoTabViewModel, though null passes. Any other id returns false, so the
        // caller learns the variable is not in this layout.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.promo.tab.PromoTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the child runs, so an invalidateAll arriving
            // after this point leaves a flag set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    /**
     * All bits set so the binding is dirty until the constructor's invalidateAll replaces the
     * value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
