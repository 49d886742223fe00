/*
 * Binds the loyalty tier upgrade modal. The two-argument constructor has mapBindings collect five
 * slots: the root ConstraintLayout at 0 and the four IDs of sViewsWithIds at 1 to 4. The second
 * constructor hands them to the parent and schedules a rebind. The only variable, the view model,
 * is stored by setVariable or setViewModelBinding and never pushed to the views, since
 * executeBindings just resets mDirtyFlags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class ModalTierUpgradeLoyaltyFragmentBindingImpl extends ModalTierUpgradeLoyaltyFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgIcon, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.description, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnSeeBenefit, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalTierUpgradeLoyaltyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five covers slot 0 for the root plus the four ID slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModalTierUpgradeLoyaltyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes first because btnSeeBenefit is the parent's first view parameter, and slot 1
        // (imgIcon) comes third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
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
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty.ModalTierUpgradeLoyaltyViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Passing null clears the view model; the return value tells the caller whether this
        // binding knows the ID.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty.ModalTierUpgradeLoyaltyViewModel) variable);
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
        // No value is bound to any view, so a rebind only marks the pending work as done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
