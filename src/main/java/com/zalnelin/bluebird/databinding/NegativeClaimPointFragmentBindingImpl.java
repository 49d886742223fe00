/*
 * Builds the negative claim point binding from an inflated root. The static sViewsWithIds table
 * gives each view ID a slot, mapBindings fills an Object array by those slots, and the second
 * constructor casts each slot into the base-class fields. The mDirtyFlags field is shared state
 * behind a lock: invalidateAll sets it and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero. The view model is only stored, since
 * executeBindings touches no view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class NegativeClaimPointFragmentBindingImpl extends NegativeClaimPointFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the table numbers views from 1; the constructor reads the same
        // slots, e.g. btnBack from slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgIcon, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDescription, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.actionContainer, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnTryAgain, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnBack, 6);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NegativeClaimPointFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 7 is slot 0 plus the six table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public NegativeClaimPointFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this leaves 0x2, which is nonzero, so
                // hasPendingBindings stays true until executeBindings runs.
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

    /**
     * Stores the reference only, without touching mDirtyFlags or requesting a rebind.
     */
    @Override
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.negativeclaimpoint.NegativeClaimPointViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id; an object of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.negativeclaimpoint.NegativeClaimPointViewModel) variable);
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
