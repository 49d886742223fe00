/*
 * Binds the rent fleet list screen's FleetListWidget to the view model's fleetListWidgetParam
 * LiveData. Setting the view model sets bit 0x2, a LiveData change sets bit 0x1, and invalidateAll
 * sets bit 0x4; each of these leads to a rebind. executeBindings snapshots and clears the flags,
 * re-reads the LiveData from the current view model and re-registers observation on it. It then
 * passes the LiveData's current value, possibly null, to
 * FleetListWidget.WidgetBindingAdapter.bindWidget.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalnelin.bluebird.ui.pages.rentfleetlist.RentFleetListViewModel;
import com.zalnelin.bluebird.ui.widgets.FleetListWidget;
import com.zalnelin.bluebird.BR;

public class RentFleetListFragmentBindingImpl extends RentFleetListFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id table: the layout's only bound view is the root, which mapBindings finds through
        // its tag at slot 0.
        sViewsWithIds = null;
    }

    public RentFleetListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public RentFleetListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the LiveData observed under id 0 by updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 1
            , (FleetListWidget) bindings[0]
            );
        this.fleetListWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is separate from the 0x1 and 0x2 bits; any of the three passes the 0x7 mask
                // in executeBindings.
                mDirtyFlags = 0x4L;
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
    public void setViewModelBinding(RentFleetListViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Under the lock so the bit is not lost against executeBindings' snapshot-and-clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((RentFleetListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the LiveData registration made in executeBindings; changes under any other id
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingFleetListWidgetParam((MutableLiveData<FleetListWidget.FleetListWidgetParam>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBindingFleetListWidgetParam(MutableLiveData<FleetListWidget.FleetListWidgetParam> ViewModelBindingFleetListWidgetParam, int fieldId) {
        // fieldId 0 stands for the whole observed object. Only then is bit 0x1 set and true
        // returned, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen together under the lock, so a change arriving during the
        // pass sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RentFleetListViewModel viewModelBinding = mViewModelBinding;
        LiveData<FleetListWidget.FleetListWidgetParam> viewModelBindingFleetListWidgetParam = null;
        FleetListWidget.FleetListWidgetParam viewModelBindingFleetListWidgetParamGetValue = null;

        // 0x7 covers all three bits, so any reason for the pass re-reads the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.fleetListWidgetParam
                    viewModelBindingFleetListWidgetParam = viewModelBinding.getFleetListWidgetParam();
                }
                // Runs even when the LiveData is null; that drops observation of a previous
                // model's LiveData, so a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelBindingFleetListWidgetParam);

                if (viewModelBindingFleetListWidgetParam != null) {
                    // read viewModelBinding.fleetListWidgetParam.getValue()
                    viewModelBindingFleetListWidgetParamGetValue = viewModelBindingFleetListWidgetParam.getValue();
                }
        }
        // Example: setting a model whose LiveData holds no value leaves flags at 0x2. 0x2 & 0x7 is
        // nonzero, so bindWidget is called with null.
        if ((dirtyFlags & 0x7L) != 0) {
            FleetListWidget.WidgetBindingAdapter.bindWidget(this.fleetListWidget, viewModelBindingFleetListWidgetParamGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
