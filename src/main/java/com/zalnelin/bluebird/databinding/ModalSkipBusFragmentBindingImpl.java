/*
 * Concrete binding for the skip-bus modal, and the one binding here that observes data: it watches
 * the view model's timeSchoolBusWidgetParam LiveData and pushes its value into the
 * TimeSchoolBusWidget. Three dirty bits drive this: 0x1 when the LiveData reports a change, 0x2
 * when the view model is replaced, and 0x4 for full invalidation. setViewModelBinding or
 * onFieldChange set a bit and lead to a rebind. executeBindings then snapshots and clears the
 * flags, re-registers the LiveData in observer slot 0 and calls the widget's binding adapter.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalskipbus.ModalSkipBusViewModel;
import com.zalnelin.bluebird.ui.widgets.timeschoolbuswidget.TimeSchoolBusWidgetParam;
import com.zalnelin.bluebird.utils.ProLiveData;

public class ModalSkipBusFragmentBindingImpl extends ModalSkipBusFragmentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this table: the widget there is found by mapBindings through its
        // binding tag. The ids therefore start at slot 2, and the array holds 13 slots.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.imvIcon, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.containerDetail, 5);
        sViewsWithIds.put(R.id.iconDetail, 6);
        sViewsWithIds.put(R.id.tvClassAndSchool, 7);
        sViewsWithIds.put(R.id.containerCheckBox, 8);
        sViewsWithIds.put(R.id.checkboxSkip, 9);
        sViewsWithIds.put(R.id.tvCheckboxSkip, 10);
        sViewsWithIds.put(R.id.btnSkip, 11);
        sViewsWithIds.put(R.id.btnCancelSkip, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalSkipBusFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ModalSkipBusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the LiveData registration made in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.timeschoolbuswidget.TimeSchoolBusWidget) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that was used to locate the widget at slot 1 during mapping.
        this.timeSchoolWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two variable bits. Because executeBindings tests the mask
                // 0x7, a full invalidation alone re-reads the view model and rebinds the widget.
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
        // 16 is the id of the viewModelBinding variable
        if (16 == variableId) {
            setViewModelBinding((ModalSkipBusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable ModalSkipBusViewModel ViewModelBinding) {
        // The field is written before the dirty bit, so a pass triggered by the rebind sees the
        // new view model.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced. It is ORed in, so a pending 0x1 or 0x4 is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        // 16 is the id of the viewModelBinding variable
        notifyPropertyChanged(16);
        // Schedules executeBindings so that the new view model's LiveData is registered and its
        // value reaches the widget.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered by updateLiveDataRegistration(0, ...), and no
        // other slot is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingTimeSchoolBusWidgetParam((com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.ui.widgets.timeschoolbuswidget.TimeSchoolBusWidgetParam>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBindingTimeSchoolBusWidgetParam(ProLiveData<TimeSchoolBusWidgetParam> ViewModelBindingTimeSchoolBusWidgetParam, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the widget parameter as changed. Returning true makes ViewDataBinding
                    // request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any nonzero field id is ignored and reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change arriving during the pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModalSkipBusViewModel viewModelBinding = mViewModelBinding;
        androidx.lifecycle.LiveData<com.zalnelin.bluebird.ui.widgets.timeschoolbuswidget.TimeSchoolBusWidgetParam> viewModelBindingTimeSchoolBusWidgetParam = null;
        com.zalnelin.bluebird.ui.widgets.timeschoolbuswidget.TimeSchoolBusWidgetParam timeSchoolWidgetWidgetBindingAdapterBind = null;

        // Any of the three bits leads to a full re-read. For example, a LiveData change sets 0x1,
        // and 0x1 & 0x7 is nonzero, as is 0x2 for a new view model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModelBinding != null) {
                    // read viewModelBinding.timeSchoolBusWidgetParam
                    viewModelBindingTimeSchoolBusWidgetParam = viewModelBinding.getTimeSchoolBusWidgetParam();
                }
                // Moves observer slot 0 to the current LiveData and drops the previous one. With a
                // null view model it passes null and leaves the slot unregistered. LiveData is
                // only observed once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelBindingTimeSchoolBusWidgetParam);


                // The parameter stays null if the view model, the LiveData or its current value is
                // null.
                if (viewModelBindingTimeSchoolBusWidgetParam != null) {
                    // read viewModelBinding.timeSchoolBusWidgetParam.getValue()
                    timeSchoolWidgetWidgetBindingAdapterBind = viewModelBindingTimeSchoolBusWidgetParam.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the value, possibly null, to the widget's static binding adapter.
            com.zalnelin.bluebird.ui.widgets.timeschoolbuswidget.TimeSchoolBusWidget.WidgetBindingAdapter.bindWidget(this.timeSchoolWidget, timeSchoolWidgetWidgetBindingAdapterBind);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.timeSchoolBusWidgetParam
        flag 1 (0x2L): viewModelBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
