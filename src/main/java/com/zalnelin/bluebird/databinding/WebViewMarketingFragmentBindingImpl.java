/*
 * Builds the marketing page binding from an inflated view tree and tracks in a dirty bit mask
 * whether a rebind is owed. The two-argument constructor has mapBindings collect the root plus
 * nine id-tagged views into an array whose slots follow sViewsWithIds. The array constructor then
 * casts each slot into the parent's fields. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock: invalidation sets a bit and asks for a rebind, the
 * check reports any set bit, and execution clears the mask without writing to any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class WebViewMarketingFragmentBindingImpl extends WebViewMarketingFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the nine ids
     * take slots 1 to 9 and the array size passed to mapBindings is 10. A slot changed here must
     * also change in the matching cast below; for example, actionContainer is put at 7 and read
     * back as bindings[7].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pageLoadingView, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.swipeRefresh, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.container, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerView, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webView, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.actionContainer, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnApply, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.shimmerContainer, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewMarketingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WebViewMarketingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
            , (android.webkit.WebView) bindings[6]
            );
        // Slot 0 is the layout root, which has no id entry and is filled by mapBindings itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag now that mapping is done with it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Field initializers run after super returns, so the mask holds all ones at this point;
        // invalidateAll narrows it to 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because any nonzero value makes hasPendingBindings return
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock; requestRebind schedules executeBindings instead of running it
        // inline.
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
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set, so hasPendingBindings does not change.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and leaves state alone, a
        // value of the wrong type throws ClassCastException, and null is stored as null.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing observable is registered, so there is no change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; no view is written from the view model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
