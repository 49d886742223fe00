/*
 * Builds the snap payment binding from a six-slot view array that mapBindings fills using
 * sViewsWithIds, casting slots 1 to 5 into the parent's fields. With no variables, the dirty mask
 * uses only bit 0x1, where the bindings that hold a view model use 0x2. setVariable rejects every
 * id. executeBindings only clears the mask that invalidateAll set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebViewSnapPaymentFragmentBindingImpl extends WebViewSnapPaymentFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Root takes slot 0, so the five ids occupy 1 to 5 and mapBindings is sized 6. These slot
     * numbers must agree with the casts in the array constructor.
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

    public WebViewSnapPaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WebViewSnapPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        // The root is slot 0; its binding tag is cleared and setRootTag links this binding to the
        // root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones mask left by the field initializer into 0x1 and queues the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 is the only flag; any nonzero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks for a later executeBindings pass and runs outside the lock.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id, including a view-model id, returns false and
        // nothing is stored.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count passed up is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the mask to zero; no views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
