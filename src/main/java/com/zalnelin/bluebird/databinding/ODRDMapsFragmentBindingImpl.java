/*
 * Builds the maps binding from an inflated root: mapBindings fills a three-slot array using
 * sViewsWithIds, and the second constructor casts slot 2 to the indicator and slot 1 to the map
 * view, in the base constructor's parameter order. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under synchronized(this), and the view model is only stored.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class ODRDMapsFragmentBindingImpl extends ODRDMapsFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, so the two IDs take slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.odrdMaps, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.mapsIndicator, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ODRDMapsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus the two keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ODRDMapsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.zalnelin.bluebird.ui.pages.maps.odrdmaps.TouchableConsumerMapView) bindings[1]
            );
        // The root is cast to ConstraintLayout, so building this binding over a root of another
        // type fails with ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.maps.odrdmaps.ODRDMapsViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.maps.odrdmaps.ODRDMapsViewModel) variable);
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
        // Clearing to 0 under the lock is the whole pass; afterwards hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
