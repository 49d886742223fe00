/*
 * Binds the promo-use bottom sheet layout and keeps its PromoDetailV2UseWidget in step with the
 * view model's widgetParam LiveData. Three events each set a dirty bit and schedule
 * executeBindings: setting the view model, a change in that LiveData's value, or invalidateAll.
 * That pass moves the observer to the current LiveData, reads its value and hands it to the
 * widget's bindWidget adapter. mDirtyFlags is the shared state, and every method that writes it
 * does so inside synchronized(this).
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class PromoDetailV2UseFragmentBindingImpl extends PromoDetailV2UseFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The widget in slot 1 is absent from this table, so mapBindings locates it through its
        // binding tag rather than its ID. That tag is cleared in the constructor.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bottomSheetCoordinator, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bottomSheetContainer, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.closeButton, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.container, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.swipeUpArea, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.handle, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.label, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.actionContainer, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnApply, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PromoDetailV2UseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PromoDetailV2UseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: observer slot 0, used for the widgetParam LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.PromoDetailV2UseWidget) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that was used to locate the widget, the same as for the root.
        this.promoDetailV2UseWidget.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit 0x4 so the first pass binds the widget. If no view model has
        // been set yet, the widget is bound with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // ORs in the view-model bit so flags already pending are kept. The rebind request that
            // follows lets executeBindings pick up the new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the widgetParam LiveData registered in executeBindings. Any other id is
        // not observed and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingWidgetParam((com.zalnelin.bluebird.utils.ProLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBindingWidgetParam(com.zalnelin.bluebird.utils.ProLiveData ViewModelBindingWidgetParam, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Setting 0x1 and returning true
        // makes the base class schedule a rebind; other ids leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A change that arrives while the views
            // are being bound sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseViewModel viewModelBinding = mViewModelBinding;
        androidx.lifecycle.LiveData<com.zalnelin.bluebird.ui.widgets.PromoDetailV2UseWidget.PromoDetailV2UseWidgetParam> viewModelBindingWidgetParam = null;
        com.zalnelin.bluebird.ui.widgets.PromoDetailV2UseWidget.PromoDetailV2UseWidgetParam viewModelBindingWidgetParamGetValue = null;

        // Mask 0x7 covers all three flags, so any one of them rereads the whole chain. For
        // example, setViewModelBinding(vm) sets 0x2, and 0x2 & 0x7 is nonzero. The pass then reads
        // vm.getWidgetParam(), observes it and binds its current value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModelBinding != null) {
                    // read viewModelBinding.widgetParam
                    viewModelBindingWidgetParam = viewModelBinding.getWidgetParam();
                }
                // Called even when the LiveData is null. It moves observer slot 0 to the current
                // LiveData, so a replaced view model stops triggering rebinds, and null just drops
                // the registration.
                updateLiveDataRegistration(0, viewModelBindingWidgetParam);


                // The value stays null when the view model is null, when it returns no LiveData,
                // or when the LiveData holds no value yet; bindWidget then receives null.
                if (viewModelBindingWidgetParam != null) {
                    // read viewModelBinding.widgetParam.value
                    viewModelBindingWidgetParamGetValue = viewModelBindingWidgetParam.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that has any flag set, so the widget is rebound even when the
            // value object is unchanged.
            com.zalnelin.bluebird.ui.widgets.PromoDetailV2UseWidget.WidgetBindingAdapter.bindWidget(this.promoDetailV2UseWidget, viewModelBindingWidgetParamGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.widgetParam
        flag 1 (0x2L): viewModelBinding
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
