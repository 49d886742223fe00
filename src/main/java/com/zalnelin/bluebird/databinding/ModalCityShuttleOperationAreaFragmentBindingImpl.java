/*
 * Connects the operation-area modal layout to its binding. The public constructor has mapBindings
 * collect six slots, the root at 0 and the five named views at 1 to 5. The array constructor casts
 * them into the parent's parameter order and keeps the root ConstraintLayout. Dirty state lives in
 * one long guarded by synchronized(this): invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea.ModalCityShuttleOperationAreaViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ModalCityShuttleOperationAreaFragmentBindingImpl extends ModalCityShuttleOperationAreaFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, bottomButton is put at slot 5, and because the parent lists bottomButton first,
     * the constructor passes bindings[5] first.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.textDescription, 2);
        sViewsWithIds.put(R.id.pagerImg, 3);
        sViewsWithIds.put(R.id.pagerIndicatorImg, 4);
        sViewsWithIds.put(R.id.bottomButton, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ModalCityShuttleOperationAreaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ModalCityShuttleOperationAreaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ViewPager2) bindings[3]
            , (DotsIndicator) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the dirty flag is set and a rebind requested only after every view field
        // is assigned.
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
    public void setViewModelBinding(@Nullable ModalCityShuttleOperationAreaViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when the id is not BR.viewModelBinding, so callers can
        // tell whether this layout has that variable.
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((ModalCityShuttleOperationAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is never a change to react to.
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
