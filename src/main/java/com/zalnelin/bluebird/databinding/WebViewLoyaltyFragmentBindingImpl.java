/*
 * Binds a three-slot view array to WebViewLoyaltyFragmentBinding and keeps a dirty-flag long.
 * mapBindings fills the array, and the constructor hands bindings[1] and bindings[2] to the
 * superclass and keeps the root from index 0. The flag methods set 0x2, test for nonzero and clear
 * to 0, and executeBindings updates no view. setVariable accepts only the viewModel id.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyViewModel;

public class WebViewLoyaltyFragmentBindingImpl extends WebViewLoyaltyFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // pageLoadingView goes to index 1 and webView to index 2, the two casts in the
        // constructor.
        sViewsWithIds.put(R.id.pageLoadingView, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewLoyaltyFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WebViewLoyaltyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is passed as the loading View and bindings[2] as the WebView, matching the
        // id map.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag afterwards stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so only bit 0x2 remains set.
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
    public void setViewModel(WebViewLoyaltyViewModel ViewModel) {
        // Sets the field only and leaves the flags alone.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a non-WebViewLoyaltyViewModel value throws on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((WebViewLoyaltyViewModel) variable);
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
            // Clears all bits; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
