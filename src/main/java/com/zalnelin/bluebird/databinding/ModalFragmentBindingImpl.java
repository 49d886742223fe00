/*
 * Binds the generic modal layout to seven views, including the outer ConstraintLayout as
 * container, and holds a ModalViewModel reference that executeBindings never reads. Construction
 * maps the layout into a seven-slot array, passes the cast slots to the superclass, then marks a
 * rebind as pending through invalidateAll. mDirtyFlags, guarded by the instance lock, is the only
 * state the rebind methods share.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modal.ModalViewModel;

public class ModalFragmentBindingImpl extends ModalFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 6 and slot 0 is the root, so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.secondaryButton, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.primaryButton, 6);
    }

    public ModalFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ModalFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as container rather than kept in a separate field, so its tag is
        // cleared on container below.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (ImageView) bindings[1]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting value is replaced by 0x2.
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setViewModel(ModalViewModel ViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted here, while the other modals in this package use
        // BR.viewModelBinding.
        if (BR.viewModel == variableId) {
            setViewModel((ModalViewModel) variable);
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
