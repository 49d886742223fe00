/*
 * Builds the payment page binding by having mapBindings gather the root plus five id-tagged views
 * into a six-slot array, then casting each slot into the parent's fields. Three methods share
 * mDirtyFlags under the instance lock. invalidateAll sets a bit and schedules a pass,
 * hasPendingBindings is true while any bit is set, and executeBindings clears the mask without
 * updating any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class WebViewPaymentFragmentBindingImpl extends WebViewPaymentFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so these five ids use 1 to 5 and the array size is 6. Each cast
     * below must read the slot set here; webView, for instance, is put at 4 and read as
     * bindings[4].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pageLoadingView, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.swipeRefresh, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webView, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.shimmerContainer, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewPaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WebViewPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        // Slot 0 holds the root ConstraintLayout; its binding tag is then cleared, and setRootTag
        // attaches this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so it turns the all-ones mask into 0x2 and queues the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit keeps hasPendingBindings true until the mask is cleared.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings outside the lock instead of running it here.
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
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.webviewpayment.WebViewPaymentViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel and leaves other ids unhandled. Null is stored as is,
        // and a wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.webviewpayment.WebViewPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
