/*
 * Binds a ten-slot view array to WebViewFragmentBinding and keeps a dirty-flag long for rebinds.
 * The two-argument constructor collects the views with mapBindings, and the three-argument one
 * casts each slot and passes the nine views to the superclass. It then keeps the root, attaches
 * the binding to it and invalidates. setVariable routes the viewModel id to setViewModel, which
 * only stores it. executeBindings clears the flags and updates no view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.webview.WebViewViewModel;

public class WebViewFragmentBindingImpl extends WebViewFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its index in the bindings array. For example, R.id.webView maps to 5,
        // and bindings[5] is cast to WebView. Index 0 stays free for the root.
        sViewsWithIds.put(R.id.pageLoadingView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.actionContainer, 6);
        sViewsWithIds.put(R.id.btnApply, 7);
        sViewsWithIds.put(R.id.btnOkTnC, 8);
        sViewsWithIds.put(R.id.shimmerContainer, 9);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 equals the root plus the nine ids above. A smaller count would leave higher indices
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order. actionContainer comes
        // from bindings[6], btnApply from [7] and btnOkTnC from [8], while pageLoadingView comes
        // from [1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
            , (android.webkit.WebView) bindings[5]
            );
        // Index 0 must be the root ConstraintLayout, or this cast throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits, and this call narrows them to 0x2 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole value, so the flags are exactly 0x2 afterwards.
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
    public void setViewModel(WebViewViewModel ViewModel) {
        // Stores the reference only, so changing it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. A non-WebViewViewModel value throws ClassCastException,
        // and null is stored.
        if (BR.viewModel == variableId) {
            setViewModel((WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change is never reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0 under the same lock used by invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
