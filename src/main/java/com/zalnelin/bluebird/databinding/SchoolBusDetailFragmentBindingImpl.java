/*
 * Connects a school bus detail screen's view model to the single view this layout binds, a
 * SchoolBusDetailWidget that is also the root. Setting the view model or a change in its
 * widgetData LiveData sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * a snapshot of the bits and re-reads the whole chain from view model to LiveData to value. It
 * then passes the current WidgetData, possibly null, to the widget's binding adapter. The one
 * LiveData observer lives in local field slot 0, and each pass re-registers it against whatever
 * LiveData the view model returns.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalnelin.bluebird.ui.WidgetData;
import com.zalnelin.bluebird.ui.pages.schoolbusdetail.SchoolBusDetailViewModel;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusDetailWidget;
import com.zalnelin.bluebird.utils.WidgetLiveData;
import com.zalnelin.bluebird.BR;

public class SchoolBusDetailFragmentBindingImpl extends SchoolBusDetailFragmentBinding  {

    /**
     * Null means no included layouts, so mapBindings only records views that carry binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views are mapped, so the bindings array holds just the root in slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public SchoolBusDetailFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 1 matches the single slot read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SchoolBusDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives the base class one observer slot, used at index 0 for
        // widgetData.
        super(bindingComponent, root, 1
            , (SchoolBusDetailWidget) bindings[0]
            );
        // The tag is cleared once mapping has read it, so the view's tag is free for other uses.
        this.orderDetailWidget.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the widget is initialized even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; this loses nothing, because executeBindings treats any
                // bit under 0x7 the same way.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value held before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable SchoolBusDetailViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Flag 1 marks the view model itself as replaced, so the next pass re-reads
            // getWidgetData from the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((SchoolBusDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelBindingWidgetData((WidgetLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingWidgetData(WidgetLiveData ViewModelBindingWidgetData, int fieldId) {
        // A LiveData value change is reported with field id 0; the true result tells the base
        // class to schedule a rebind.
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
            // Reading and clearing under the lock means a change that lands during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelBindingWidgetData = null;
        SchoolBusDetailViewModel viewModelBinding = mViewModelBinding;
        WidgetData viewModelBindingWidgetDataGetValue = null;

        // Example: a new view model sets 0x2, and 0x2 & 0x7 is 2, so the chain is re-read; a
        // LiveData change alone (0x1) takes the same path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModelBinding != null) {
                    // read viewModelBinding.widgetData
                    viewModelBindingWidgetData = viewModelBinding.getWidgetData();
                }
                // Passing null here drops the old observer, so a view model without widgetData, or
                // no view model, leaves nothing observed.
                updateLiveDataRegistration(0, viewModelBindingWidgetData);


                // When the view model or its LiveData is null, the value stays null and the
                // adapter receives null.
                if (viewModelBindingWidgetData != null) {
                    // read viewModelBinding.widgetData.getValue()
                    viewModelBindingWidgetDataGetValue = (WidgetData) viewModelBindingWidgetData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same mask as above, so the widget is re-initialized on every pass that had any
            // dirty bit.
            SchoolBusDetailWidget.WidgetBindingAdapter.initialize(this.orderDetailWidget, viewModelBindingWidgetDataGetValue);
        }
    }
    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.widgetData
        flag 1 (0x2L): viewModelBinding
        flag 2 (0x4L): all bindings invalidated
    flag mapping end*/
}
