/*
 * Binds the promo location list fragment layout to a PromoLocationListViewModel and passes the
 * view model's widget parameter LiveData into the list widget. Setting the view model, or a change
 * in that LiveData, sets a bit in mDirtyFlags and leads to a rebind. executeBindings takes and
 * clears the bits, registers the LiveData again in observable slot 0, reads its current value and
 * hands it to the widget's binding adapter. All flag access inside these methods is synchronized
 * on the binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class PromoLocationListFragmentBindingImpl extends PromoLocationListFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor id lookups are used; the two views, the root at slot 0 and
        // the widget at slot 1, are found through their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PromoLocationListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PromoLocationListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the widget parameter LiveData in slot 0.
        super(bindingComponent, root, 1
            , (com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promoLocationListWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4, discarding earlier bits; the 0x7 mask in
                // executeBindings still covers it.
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

    /**
     * Stores the view model before marking 0x2, so the following pass reads the new one. A null
     * view model ends with the widget bound to null.
     */
    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Only BR.viewModelBinding is handled; other ids return false with no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 is the only observed field, and changes in other slots are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingPromoLocationWidgetParam((com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget.PromoLocationListWidgetParam>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when fieldId is 0 and returns true, so a rebind is scheduled; other field ids
     * return false.
     */
    private boolean onChangeViewModelBindingPromoLocationWidgetParam(com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget.PromoLocationListWidgetParam> ViewModelBindingPromoLocationWidgetParam, int fieldId) {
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
        // Copies and resets the flags as one locked step, so bits set by a change during this pass
        // survive to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListViewModel viewModelBinding = mViewModelBinding;
        com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget.PromoLocationListWidgetParam viewModelBindingPromoLocationWidgetParamValue = null;
        androidx.lifecycle.LiveData<com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget.PromoLocationListWidgetParam> viewModelBindingPromoLocationWidgetParam = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Without a view model, the LiveData reference stays null.
                if (viewModelBinding != null) {
                    // read ViewModelBinding.promoLocationWidgetParam
                    viewModelBindingPromoLocationWidgetParam = viewModelBinding.getPromoLocationWidgetParam();
                }
                // Called even for null, which detaches the observer from any earlier LiveData so
                // it cannot keep triggering rebinds.
                updateLiveDataRegistration(0, viewModelBindingPromoLocationWidgetParam);


                // With no LiveData, the value passed on stays null.
                if (viewModelBindingPromoLocationWidgetParam != null) {
                    // read ViewModelBinding.promoLocationWidgetParam.getValue()
                    viewModelBindingPromoLocationWidgetParamValue = viewModelBindingPromoLocationWidgetParam.getValue();
                }
        }
        // Every flag bit leads here. For example, a LiveData update gives dirtyFlags 0x1, and 0x1
        // & 0x7 is nonzero, so the widget is rebound with the latest value.
        if ((dirtyFlags & 0x7L) != 0) {

            com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget.WidgetBindingAdapter.bindWidget(this.promoLocationListWidget, viewModelBindingPromoLocationWidgetParamValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.promoLocationWidgetParam
        flag 1 (0x2L): viewModelBinding
    flag mapping end*/
}
