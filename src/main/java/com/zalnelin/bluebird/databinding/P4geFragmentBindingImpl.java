/*
 * Binds the P4ge fragment layout to its two views and its P4geViewModel variable. The static table
 * gives toolbar slot 1 and description slot 2. The first constructor collects a 3-slot array. The
 * second constructor passes the views to the superclass and keeps the root ConstraintLayout from
 * slot 0. mDirtyFlags is guarded by the instance lock: invalidateAll sets it to 0x2 and requests a
 * rebind, and executeBindings resets it to zero without touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ct.p4ge.P4geViewModel;

public class P4geFragmentBindingImpl extends P4geFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.description, 2);
    }

    public long mDirtyFlags = -1L;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public P4geFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root at 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public P4geFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in superclass parameter order, so bindings[2] (description) comes
        // before bindings[1] (toolbar).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it. setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag bit set here. Nonzero means hasPendingBindings returns
                // true.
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
    public void setViewModelBinding(P4geViewModel ViewModelBinding) {
        // Only the field is assigned; no dirty bit is set and no rebind is requested.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the viewModelBinding id and returns false for any other. A value of the
        // wrong type for that id throws ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((P4geViewModel) variable);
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
            // Clears all flags, ending the pending state begun by invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
