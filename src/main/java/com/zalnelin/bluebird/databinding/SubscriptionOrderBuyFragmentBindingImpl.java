/*
 * Binds the purchase list layout, including three copies of a shimmer placeholder layout that are
 * each bound separately and nested inside a LinearLayout. Construction maps 12 slots, links the
 * three child bindings to this one, and marks everything dirty. Invalidation, pending checks,
 * execution and lifecycle owner are all passed down to the children, so the placeholders rebind in
 * the same pass as the parent. No expression reads the view model, so the setter only stores it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyViewModel;

public class SubscriptionOrderBuyFragmentBindingImpl extends SubscriptionOrderBuyFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 12 slots as the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Places three includes of the same shimmer layout inside slot 1 (the LinearLayout), in
        // slots 2, 3 and 4. Each include becomes its own child binding instead of a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"subscription_available_item_shimmer", "subscription_available_item_shimmer", "subscription_available_item_shimmer"},
            new int[] {2, 3, 4},
            new int[] {com.zalnelin.bluebird.R.layout.subscription_available_item_shimmer, com.zalnelin.bluebird.R.layout.subscription_available_item_shimmer,
                    com.zalnelin.bluebird.R.layout.subscription_available_item_shimmer});
        // Maps view ids to slots 5 to 11, which follow the root (slot 0), its LinearLayout (slot
        // 1) and the three includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.subscriptionAvailableWidget, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
        sViewsWithIds.put(R.id.loadingContainer, 9);
        sViewsWithIds.put(R.id.shimmerContainer, 10);
        sViewsWithIds.put(R.id.tvAvailable, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * LinearLayout that contains the three shimmer includes.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * First shimmer placeholder binding. This field and the next two are each driven from the
     * methods below.
     */
    @NonNull
    public final com.zalnelin.bluebird.databinding.SubscriptionAvailableItemShimmerBinding mboundView11;
    @NonNull
    public final com.zalnelin.bluebird.databinding.SubscriptionAvailableItemShimmerBinding mboundView12;
    @NonNull
    public final com.zalnelin.bluebird.databinding.SubscriptionAvailableItemShimmerBinding mboundView13;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * A slot count of 12 covers indices 0 through 11.
     */
    public SubscriptionOrderBuyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SubscriptionOrderBuyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding observes no LiveData of its own.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.subscriptionavailable.SubscriptionAvailableWidget) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each setContainedBinding links a child to this binding as its container, which places
        // the child's rebinds under this binding's control.
        this.mboundView11 = (com.zalnelin.bluebird.databinding.SubscriptionAvailableItemShimmerBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.zalnelin.bluebird.databinding.SubscriptionAvailableItemShimmerBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.zalnelin.bluebird.databinding.SubscriptionAvailableItemShimmerBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // Runs after the children are assigned, because invalidateAll calls into each of them.
        invalidateAll();
    }

    /**
     * Children are invalidated as well, so a full refresh of this layout also refreshes every
     * placeholder.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding or any child has unconsumed changes, and checks its own
        // flags first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable SubscriptionOrderBuyViewModel ViewModelBinding) {
        // Only stores the model. No flag is set and no rebind is requested, because no expression
        // reads it.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((SubscriptionOrderBuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // After this binding clears its own flags, it runs each child's pending bindings so the
        // placeholders update in the same pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each child so any LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): viewModelBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
