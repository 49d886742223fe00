/*
 * Fills HomeFragmentBinding from a 22-slot array that includes a nested HomeShimmerBinding. It
 * forwards invalidation, pending checks, lifecycle owner and execution to that nested binding. The
 * slots are: 0 for the root, 1 for the shimmer container, 2 for the included layout's binding, and
 * 3 to 21 for the views with ids. A view model can be supplied through setVariable or
 * setViewModelBinding, but no expression reads it. executeBindings therefore only clears this
 * binding's flags and then runs the child's pending bindings.
 */
package com.zalnelin.bluebird.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 22 matches the slot count. setIncludes(1, ...) says the view in slot 1 contains
        // an include tagged "home_shimmer", whose binding mapBindings places in slot 2, inflated
        // from R.layout.home_shimmer.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"home_shimmer"},
            new int[] {2},
            new int[] {R.layout.home_shimmer});
        // Ids start at slot 3, because slots 0 to 2 are taken by the root, the shimmer container
        // and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.rvHomeWidgets, 4);
        sViewsWithIds.put(R.id.loadingContainer, 5);
        sViewsWithIds.put(R.id.buttonFlatContainer, 6);
        sViewsWithIds.put(R.id.llMarketingCustomWebview, 7);
        sViewsWithIds.put(R.id.llMarketingCustomWebviewBackground, 8);
        sViewsWithIds.put(R.id.lottieMarketingCustomWebview, 9);
        sViewsWithIds.put(R.id.imgMarketingCustomWebview, 10);
        sViewsWithIds.put(R.id.imgSlidingMarketingCustomWebview, 11);
        sViewsWithIds.put(R.id.llGamification, 12);
        sViewsWithIds.put(R.id.llGamificationBackground, 13);
        sViewsWithIds.put(R.id.lottieGamification, 14);
        sViewsWithIds.put(R.id.imgGamification, 15);
        sViewsWithIds.put(R.id.imgSlidingGamification, 16);
        sViewsWithIds.put(R.id.llPassportEndYear, 17);
        sViewsWithIds.put(R.id.llPassportEndYearBackground, 18);
        sViewsWithIds.put(R.id.lottiePassportEndYear, 19);
        sViewsWithIds.put(R.id.imgPassportEndYear, 20);
        sViewsWithIds.put(R.id.imgSlidingPassportEndYear, 21);
    }
    // views
    @NonNull
    public final com.zalnelin.bluebird.databinding.HomeShimmerBinding mboundView1;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slots 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike a layout whose root is kept apart, here slot 0 becomes the clDashboardHome field.
        // The shimmerContainer field comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Slots 0 and 1 have no entry in the id table, so mapBindings found them by tag. Both tags
        // are cleared once mapping is done.
        this.clDashboardHome.setTag(null);
        this.mboundView1 = (com.zalnelin.bluebird.databinding.HomeShimmerBinding) bindings[2];
        // Registers the included binding as a child, so any rebind it requests is routed through
        // this binding.
        setContainedBinding(this.mboundView1);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L serves as the "everything" bit here. setViewModelBinding sets no flag, so
                // assigning a view model alone does not schedule a pass.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated first, so it is already dirty when this binding's pass runs it.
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
        // This binding still counts as pending while only the child has work left.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matching id casts the value to HomeViewModel, so a wrong type throws
        // ClassCastException, while null passes through. Any other id leaves the binding unchanged
        // and returns false.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.home.HomeViewModel ViewModelBinding) {
        // Only stores the reference. There is no dirty bit, no rebind request and no change
        // notification.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes are ignored.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both follow one lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flags are cleared, and executes the child's pending
        // bindings only if it has any.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    @SuppressLint("UnsafeOptInUsageError")
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
