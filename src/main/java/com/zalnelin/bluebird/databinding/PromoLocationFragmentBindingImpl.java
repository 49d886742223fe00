/*
 * Binds the promo location screen layout to a PromoLocationViewModel and passes the view model's
 * widget parameter into the location list widget. The constructor maps the inflated views into an
 * array, clears their binding tags and marks everything dirty. setViewModelBinding and the
 * LiveData change callback add bits to mDirtyFlags and request a rebind, and executeBindings later
 * takes those bits. Inside these methods, every read or write of mDirtyFlags is synchronized on
 * the binding, because the setter, the change callback and executeBindings all share it. The one
 * observed LiveData sits in local field slot 0 and is registered again on each binding pass.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class PromoLocationFragmentBindingImpl extends PromoLocationFragmentBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 2 to 11 are reached by id, slot 0 is
        // the root, and slot 1, the list widget, has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bottomSheetCoordinator, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bottomSheetContainer, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.backButton, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.closeButton, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.brTop, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.container, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.swipeUpArea, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.handle, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.label, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PromoLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 12 slots, 0 through 11, into the array the second constructor casts from; the
        // count must cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PromoLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching LiveData slot 0 in
        // executeBindings. The array slots passed here must agree with the id table, e.g.
        // backButton is slot 4.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once captured, the mapping tags on the root container and the list widget are cleared.
        this.mboundView0.setTag(null);
        this.promoLocationListWidget.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass sees the full set of
        // views.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, all flags with 0x4, the full-rebind bit. 0x4 lies inside the 0x7
     * mask in executeBindings, so the next pass re-reads the view model and rebinds the widget.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, whether from the setter, a LiveData change or
     * invalidateAll, until executeBindings clears them.
     */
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
     * Stores the view model first, then sets bit 0x2 so the next executeBindings re-reads its
     * LiveData. A null view model is accepted and leads to the widget being bound with a null
     * parameter.
     */
    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Only BR.viewModelBinding is accepted; any other id returns false and changes nothing. An
     * object of the wrong type under that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 is the LiveData registered in executeBindings; changes reported for any other slot
     * are ignored.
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
     * Sets bit 0x1 only when fieldId is 0 and returns true, so the caller schedules a rebind;
     * other field ids return false.
     */
    public final boolean onChangeViewModelBindingPromoLocationWidgetParam(com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget.PromoLocationListWidgetParam> ViewModelBindingPromoLocationWidgetParam, int fieldId) {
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
            // Takes a snapshot of the flags and clears them under the lock, so a change arriving
            // mid-pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationViewModel viewModelBinding = mViewModelBinding;
        com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget.PromoLocationListWidgetParam viewModelBindingPromoLocationWidgetParamValue = null;
        androidx.lifecycle.LiveData<com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget.PromoLocationListWidgetParam> viewModelBindingPromoLocationWidgetParam = null;

        // Bits 0x1, 0x2 and 0x4 all lead to the same work. For example, after setViewModelBinding
        // dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so a full re-read runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModelBinding != null) {
                    // read ViewModelBinding.promoLocationWidgetParam
                    viewModelBindingPromoLocationWidgetParam = viewModelBinding.getPromoLocationWidgetParam();
                }
                // Runs even when the view model is null. Registering null drops any observer left
                // on an earlier LiveData, so old data cannot trigger rebinds.
                updateLiveDataRegistration(0, viewModelBindingPromoLocationWidgetParam);


                // If there is no LiveData, the parameter stays null.
                if (viewModelBindingPromoLocationWidgetParam != null) {
                    // read ViewModelBinding.promoLocationWidgetParam.getValue()
                    viewModelBindingPromoLocationWidgetParamValue = viewModelBindingPromoLocationWidgetParam.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Pushes the parameter, possibly null, into the list widget through its binding
            // adapter.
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
