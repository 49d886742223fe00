/*
 * Binds the edit-location-detail layout to its holder class. A static id-to-slot table tells
 * mapBindings where to put each view it finds, and the second constructor casts those slots into
 * the holder's fields. A dirty-flag word drives rebinding, but no expression reads the view model,
 * so a rebind only clears the flags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.editlocationdetail.EditLocationDetailViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public class EditLocationDetailFragmentBindingImpl extends EditLocationDetailFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll narrows it to the single
     * 0x2 bit, and executeBindings resets it to zero.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the six-slot array that mapBindings fills. Slot 0 has
        // no entry here and holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itvStreet, 1);
        sViewsWithIds.put(R.id.itvBuilding, 2);
        sViewsWithIds.put(R.id.itvDistrict, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }

    public EditLocationDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EditLocationDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the holder's parameter order rather than slot order. For example, slot
        // 5, which the table assigns to R.id.btnSave, becomes btnSave, the first view argument. A
        // slot holding a different view type fails its cast with ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[1]
                , (ToolbarWidget) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(EditLocationDetailViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((EditLocationDetailViewModel) variable);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
