/*
 * Binds the list fragment layout, whose root ConstraintLayout sits in slot 0 and whose
 * RecyclerView, the one mapped id, sits in slot 1. Its one variable, viewModel, reaches
 * setViewModel through setVariable, and the reference is kept for getViewModel. The dirty flags
 * start with all bits set, become 0x2 after invalidateAll in the constructor, and drop to 0 once
 * executeBindings runs, which writes nothing to the views.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class L1stFragmentBindingImpl extends L1stFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public L1stFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public L1stFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used here; hasPendingBindings treats any nonzero value as
                // pending.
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
    public void setViewModel(com.zalnelin.bluebird.ct.l1st.L1stViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only when variableId equals BR.viewModel. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable is not part of this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ct.l1st.L1stViewModel) variable);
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
