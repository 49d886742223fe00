/*
 * Builds the car number binding from an inflated tree and reports whether a rebind is pending.
 * mapBindings puts the root and five keyed views into a six-slot array. The long constructor casts
 * the slots into the base fields, including the two ImageCarNumberWidget fields, then attaches the
 * binding to the root and invalidates it. executeBindings does no more than reset mDirtyFlags to
 * 0.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ModalCarNumberFragmentBindingImpl extends ModalCarNumberFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the root in slot 0 and each keyed view in the slot given here, 1 to 5,
        // which is why the array size passed below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.textInfo, 2);
        sViewsWithIds.put(R.id.firstImage, 3);
        sViewsWithIds.put(R.id.secondImage, 4);
        sViewsWithIds.put(R.id.buttonModalCarNumber, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalCarNumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ModalCarNumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters: buttonModalCarNumber from slot 5, firstImage from
        // 3, secondImage from 4, textInfo from 2 and textTitle from 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.ImageCarNumberWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.ImageCarNumberWidget) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under this object's monitor, the same one hasPendingBindings
                // and executeBindings use for mDirtyFlags; requestRebind is called only after the
                // lock is released.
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
    public void setViewModel(com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only when variableId equals BR.viewModel; any other id is ignored and
        // reported as not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberViewModel) variable);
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
