/*
 * Maps the forgot-password screen into six slots and accepts its view model through setVariable or
 * setViewModel. Slot 0 is the root and slot 1 the clContainer layout, both found by their binding
 * tags, while slots 2 to 5 come from ids. The constructor clears those two tags, sets the root tag
 * and invalidates. The view model is only stored, and executeBindings just resets the dirty flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class ForgotPasswordEmailFragmentBindingImpl extends ForgotPasswordEmailFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // clContainer is absent from this table because slot 1 is reached through its tag, so ids
        // start at slot 2.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.itvEmail, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnChangePassword, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ForgotPasswordEmailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ForgotPasswordEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.clContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and the cast throws ClassCastException if a non-null
        // object of another type is passed. Any other id returns false, so the caller knows the
        // value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.forgotpasswordemail.ForgotPasswordEmailViewModel) variable);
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
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.forgotpasswordemail.ForgotPasswordEmailViewModel ViewModel) {
        // Only stores the reference, which getViewModel returns; the flags are left as they are.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
