/*
 * Binds a ten-slot view array to WebViewMarketingCustomFragmentBinding and keeps one dirty-flag
 * long. The two-argument constructor collects views with mapBindings, and the three-argument one
 * casts indices 1 to 9 into the superclass's nine parameters and keeps index 0 as the root. It
 * then tags the root and invalidates. setViewModel only stores its argument, and executeBindings
 * only clears the flags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.WebViewMarketingCustomViewModel;

public class WebViewMarketingCustomFragmentBindingImpl extends WebViewMarketingCustomFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are indices. The full-screen views sit at 3 to 6 and the half-screen ones at
        // 7 to 9, after the container at 1 and the loading view at 2.
        sViewsWithIds.put(R.id.webViewContainer, 1);
        sViewsWithIds.put(R.id.pageLoadingView, 2);
        sViewsWithIds.put(R.id.imgCloseFullScreen, 3);
        sViewsWithIds.put(R.id.pageFullScreen, 4);
        sViewsWithIds.put(R.id.toolbarFullScreen, 5);
        sViewsWithIds.put(R.id.webviewFullScreen, 6);
        sViewsWithIds.put(R.id.pageHalfScreen, 7);
        sViewsWithIds.put(R.id.imgCloseHalfScreen, 8);
        sViewsWithIds.put(R.id.webviewHalfScreen, 9);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewMarketingCustomFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the root plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WebViewMarketingCustomFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters come in superclass order: imgCloseFullScreen is bindings[3],
        // imgCloseHalfScreen [8], pageFullScreen [4], pageHalfScreen [7], pageLoadingView [2],
        // toolbarFullScreen [5], webViewContainer [1], webviewFullScreen [6] and webviewHalfScreen
        // [9].
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.webkit.WebView) bindings[6]
            , (android.webkit.WebView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag next records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, replacing the all-ones initializer value, and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other bits; nonzero is all hasPendingBindings checks.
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
    public void setViewModel(WebViewMarketingCustomViewModel ViewModel) {
        // Assigns the field only; no dirty bit or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((WebViewMarketingCustomViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registered 0 local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
