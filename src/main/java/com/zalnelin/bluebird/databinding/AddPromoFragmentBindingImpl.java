/*
 * Binds the promo-code screen's views and its single view model variable. Three view ids take
 * slots 1 to 3. The root ConstraintLayout in slot 0 becomes the container field itself, so no
 * separate root view field is kept. setVariable accepts only BR.viewModel and sends it to
 * setViewModel, which stores the reference. The dirty flags mark a pending rebind, and
 * executeBindings clears them without updating any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class AddPromoFragmentBindingImpl extends AddPromoFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itvPromoCode, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.btnApply, 3);
    }

    public AddPromoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is slot 0 (the root) plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AddPromoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnApply was given slot 3, so bindings[3] is cast to Button and comes first
        // in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is container here, so its tag is cleared through that field before setRootTag
        // links root to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call changes mDirtyFlags from all ones to 0x2. Any nonzero
                // value reads as pending.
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
    public void setViewModel(com.zalnelin.bluebird.ui.pages.addpromo.AddPromoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The variable is cast to AddPromoViewModel. An object of another type throws
        // ClassCastException, while null is stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.addpromo.AddPromoViewModel) variable);
        }
        else {
            // Every id other than BR.viewModel is rejected with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
