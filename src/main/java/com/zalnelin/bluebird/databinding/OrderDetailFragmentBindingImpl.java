/*
 * Binds the fragment layout's page widget to the widget LiveData of an OrderDetailViewModel.
 * setViewModelBinding stores the model, sets dirty bit 0x2 and requests a rebind. A change in the
 * observed LiveData arrives through onFieldChange and sets bit 0x1, and invalidateAll sets 0x4.
 * executeBindings takes and clears the flags under the lock, re-registers the LiveData in local
 * slot 0, reads its current value and passes it, possibly null, to the widget's binding adapter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderDetailFragmentBindingImpl extends OrderDetailFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public OrderDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so the array has a single slot, and the root itself, cast to
        // OrderDetailPageWidget, lands in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public OrderDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, used for the widget LiveData that executeBindings
        // registers as observable 0.
        super(bindingComponent, root, 1
            , (com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailPageWidget) bindings[0]
            );
        this.orderDetailWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full invalidation; the mask in executeBindings includes it, so
                // the widget is initialised again even when the view model has not changed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setViewModelBinding passes to notifyPropertyChanged; any other id
        // returns false and is ignored.
        if (16 == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable: the LiveData read from the view model.
                return onChangeViewModelBindingWidgetData((com.zalnelin.bluebird.utils.WidgetLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingWidgetData(com.zalnelin.bluebird.utils.WidgetLiveData ViewModelBindingWidgetData, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and returning true lets the base class schedule
        // a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel viewModelBinding = mViewModelBinding;
        com.zalnelin.bluebird.ui.WidgetData viewModelBindingWidgetDataGetValue = null;
        androidx.lifecycle.LiveData<? extends com.zalnelin.bluebird.ui.WidgetData> viewModelBindingWidgetData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModelBinding != null) {
                    // read viewModelBinding.widgetData
                    viewModelBindingWidgetData = viewModelBinding.getWidgetData();
                }
                // This runs even when the LiveData is null, so slot 0 always follows the current
                // view model, and the LiveData of a replaced model no longer triggers this
                // binding.
                updateLiveDataRegistration(0, viewModelBindingWidgetData);


                if (viewModelBindingWidgetData != null) {
                    // read viewModelBinding.widgetData.getValue()
                    viewModelBindingWidgetDataGetValue = viewModelBindingWidgetData.getValue();
                }
        }
        // Example: a LiveData update sets only 0x1, and 0x1 & 0x7 is nonzero, so the widget is
        // initialised with the new value; the same holds for 0x2 and 0x4 alone.
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is null when there is no view model, no LiveData or no value yet, and in
            // those cases the adapter receives null.
            com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailPageWidget.WidgetBindingAdapter.initialize(this.orderDetailWidget, viewModelBindingWidgetDataGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.widgetData
        flag 1 (0x2L): viewModelBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
