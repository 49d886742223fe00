/*
 * Binds the subscription list layout with seven mapped slots and no observed fields. Construction
 * maps views, passes them to the base class, clears their binding tags and marks the binding
 * dirty. No expression reads the view model, so the setter only stores it. executeBindings merely
 * clears the flag bits, and onFieldChange always reports no change.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.subscription.SubscriptionViewModel;

public class SubscriptionFragmentBindingImpl extends SubscriptionFragmentBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 6. Slot 0 is the root and slot 1 is the shimmer container, which
     * is reached through its binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.subscriptionActiveWidget, 3);
        sViewsWithIds.put(R.id.subscriptionAvailableWidget, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.loadingContainer, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * A slot count of 7 covers indices 0 through 6.
     */
    public SubscriptionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SubscriptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no LiveData or observable values are watched here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.subscriptionactive.SubscriptionActiveWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.subscriptionavailable.SubscriptionAvailableWidget) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags left on the root and the shimmer container once they have been
        // mapped.
        this.mboundView0.setTag(null);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything dirty. Since executeBindings reads no bits, it
                // only affects hasPendingBindings.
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
    public void setViewModelBinding(@Nullable SubscriptionViewModel ViewModelBinding) {
        // Only stores the model. No flag is set, no rebind is requested and no observers are
        // notified, because no binding expression reads it.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the only work done, since no view takes a value from the model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModelBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
