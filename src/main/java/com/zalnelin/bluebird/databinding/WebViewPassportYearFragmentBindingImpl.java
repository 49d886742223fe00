/*
 * Builds the passport-year binding by mapping the inflated tree into a four-slot array and casting
 * slots 1 to 3 into the parent's view fields. A dirty bit mask, guarded by the instance lock,
 * records whether a pass is owed. invalidateAll sets a bit and schedules a pass,
 * hasPendingBindings reports any set bit, and executeBindings only clears the mask.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class WebViewPassportYearFragmentBindingImpl extends WebViewPassportYearFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, so the three ids take 1 to 3 and mapBindings is given a size of
     * 4. The casts below must read the same slots, for example imgClose at 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pageLoadingView, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webView, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgClose, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewPassportYearFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WebViewPassportYearFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // The root ConstraintLayout sits in slot 0; its binding tag is cleared, and setRootTag
        // ties this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mask already holds all ones from its initializer here; invalidateAll replaces it
        // with 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask reads as pending until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released; it schedules executeBindings rather than running it
        // at once.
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
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.webviewpassportyear.WebViewPassportYearViewModel ViewModelBinding) {
        // Only assigns the field, so no dirty bit is raised and hasPendingBindings is unaffected.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches only BR.viewModelBinding, so the viewModel id used by the other bindings is
        // rejected here and returns false. A wrongly typed value throws ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.webviewpassportyear.WebViewPassportYearViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count passed up is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the mask to zero without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
