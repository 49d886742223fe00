/*
 * Binds the location-service modal layout: mapBindings fills a three-slot array and the
 * constructor passes the toolbar and description to the superclass. No binding expression reads
 * the view model, so executeBindings only clears the dirty flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;

public class ModalTurnOnLocationServiceFragmentBindingImpl extends ModalTurnOnLocationServiceFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root, found by tag; the toolbar is in slot 1 and the description in slot
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.description, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalTurnOnLocationServiceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 must cover slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ModalTurnOnLocationServiceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never given a real field to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(com.zalnelin.bluebird.ui.pages.modalturnonlocationservice.ModalTurnOnLocationServiceViewModel ViewModel) {
        // Stores the model only; it does not mark the binding dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.modalturnonlocationservice.ModalTurnOnLocationServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is declined.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
