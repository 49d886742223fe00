/*
 * Binds an eight-slot view array to WebViewInfoOutletFragmentBinding and tracks rebinds with one
 * dirty-flag long. The two-argument constructor runs mapBindings, and the three-argument one casts
 * indices 1 to 7 into the superclass and keeps index 0 as the root ConstraintLayout. It then tags
 * the root and invalidates. setVariable forwards only the viewModel id to setViewModel.
 * executeBindings clears the flags and sets no view property.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletViewModel;

public class WebViewInfoOutletFragmentBindingImpl extends WebViewInfoOutletFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values give each view's index. R.id.containerView is 5 and lands in the LinearLayout
        // parameter, and R.id.shimmerContainer is 7.
        sViewsWithIds.put(R.id.pageLoadingView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.containerView, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.shimmerContainer, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewInfoOutletFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus seven ids. Each id above must be below this count to get a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WebViewInfoOutletFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from index order: container is bindings[4], containerView [5],
        // pageLoadingView [1], shimmerContainer [7], swipeRefresh [3], toolbar [2] and webView
        // [6].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
            , (android.webkit.WebView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's plain tag, and setRootTag then links the binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced with 0x2 here, and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags become exactly 0x2 whatever they held before.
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
    public void setViewModel(WebViewInfoOutletViewModel ViewModel) {
        // The new reference is stored with no dirty bit and no rebind, so getViewModel sees it at
        // once.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A wrong type throws ClassCastException on the cast, and an unknown id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((WebViewInfoOutletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zero flags make hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
