/*
 * Builds the notification binding from an inflated root: mapBindings fills a five-slot array
 * guided by sViewsWithIds, and the second constructor casts the slots into the base-class view
 * fields. mDirtyFlags, guarded by synchronized(this), is set by invalidateAll, cleared by
 * executeBindings and tested by hasPendingBindings. setViewModel and setVariable only store the
 * view model, and executeBindings updates no view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class NotificationFragmentBindingImpl extends NotificationFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 2 to 4 are keyed by ID here; slot 0 is the root and slot 1, read as
        // shimmerContainer, has no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.listContent, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.loadingContainer, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // shimmerContainer and the root get their tags cleared; the toolbar, list and loading
        // views keep theirs.
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock, so the flag write is finished before the base class arranges a
        // rebind.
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
    public void setViewModel(com.zalnelin.bluebird.ui.pages.notification.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel; any other id is left unhandled and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.notification.NotificationViewModel) variable);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
