/*
 * Binds a five-slot view array to WebViewGamificationFragmentBinding and keeps one dirty-flag
 * long. mapBindings fills the array, and the constructor passes indices 1 to 4 to the superclass
 * and keeps index 0 as the root. invalidateAll, hasPendingBindings and executeBindings set, test
 * and clear the flags, and no view is ever written. setVariable accepts only the viewModel id.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.webviewgamification.WebViewGamificationViewModel;

public class WebViewGamificationFragmentBindingImpl extends WebViewGamificationFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is pageLoadingView, 2 is the CardView container, 3 is the WebView and 4 is the
        // close button.
        sViewsWithIds.put(R.id.pageLoadingView, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.imgClose, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewGamificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 covers the root at index 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WebViewGamificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: container is bindings[2], imgClose [4],
        // pageLoadingView [1] and webView [3].
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.view.View) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, replacing the all-ones initial value, and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier bits are discarded; only nonzero matters to hasPendingBindings.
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
    public void setViewModel(WebViewGamificationViewModel ViewModel) {
        // Stores without marking dirty, so no rebind follows from this call alone.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false, and changes nothing, for any id other than BR.viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((WebViewGamificationViewModel) variable);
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
        synchronized(this) {
            // After this runs, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
