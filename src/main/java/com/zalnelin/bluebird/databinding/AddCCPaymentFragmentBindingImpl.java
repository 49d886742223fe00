/*
 * Connects the add card payment layout to its binding and to its one variable, the view model.
 * mapBindings fills six slots; the constructor forwards five mapped views and keeps the root
 * ConstraintLayout itself. setVariable routes the viewModel id to setViewModel. The dirty flag
 * marks a pending rebind from construction or invalidateAll until executeBindings clears it, and
 * no view is written from the view model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class AddCCPaymentFragmentBindingImpl extends AddCCPaymentFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pageLoadingView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.shimmerContainer, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }

    /**
     * The root view from slot 0, kept here because the base class has no field for it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddCCPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AddCCPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Forwarded by slot: pageLoadingView 1, shimmerContainer 4, swipeRefresh 3, toolbar 2 and
        // webView 5.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
                , (android.webkit.WebView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentViewModel ViewModel) {
        // Stores the reference only. Unlike invalidateAll, it neither sets mDirtyFlags nor calls
        // requestRebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel selects the only variable; any other id returns false. A value of another
        // type fails the cast with ClassCastException. Null passes the cast and clears the stored
        // view model.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor got 0 local fields, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
