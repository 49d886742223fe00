/*
 * Binds the school bus live-tracking screen to a SchoolBusLiveTrackingViewModel. The view model's
 * order detail feeds the child card and driver widgets, and its progress-list parameter feeds the
 * progress list widget. Setting the view model, or a change in either observed LiveData, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under
 * the lock, re-registers observers on the current LiveData objects, reads their values and passes
 * them to the widgets' binding adapters. Views that are only listed in sViewsWithIds are looked up
 * but never bound.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder;
import com.zalnelin.bluebird.ui.pages.schoolbuslivetracking.SchoolBusLiveTrackingViewModel;
import com.zalnelin.bluebird.ui.widgets.CovidTongueWidget;
import com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusChildCardWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusDriverWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusProgressListWidget;
import com.zalnelin.bluebird.utils.ProLiveData;

public class SchoolBusLiveTrackingFragmentBindingImpl extends SchoolBusLiveTrackingFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings builds. The constructor reads
     * those same indexes, so an entry here and its cast there must change together.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pageLoadingView, 5);
        sViewsWithIds.put(R.id.clLiveTracking, 6);
        sViewsWithIds.put(R.id.webMapTracking, 7);
        sViewsWithIds.put(R.id.btnCalendar, 8);
        sViewsWithIds.put(R.id.iconCalendar, 9);
        sViewsWithIds.put(R.id.textCalendar, 10);
        sViewsWithIds.put(R.id.toolbarWidget, 11);
        sViewsWithIds.put(R.id.bottomSheetCoordinator, 12);
        sViewsWithIds.put(R.id.bottomSheetContainer, 13);
        sViewsWithIds.put(R.id.covidTongueWidget, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.swipeUpArea, 16);
        sViewsWithIds.put(R.id.handle, 17);
        sViewsWithIds.put(R.id.label, 18);
        sViewsWithIds.put(R.id.tvSwipeDown, 19);
        sViewsWithIds.put(R.id.actionContainer, 20);
    }

    /**
     * Root layout of the screen, taken from slot 0 of the bindings array.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Progress list widget from slot 2; it is bound only to progressListWidgetParam.
     */
    public final SchoolBusProgressListWidget mboundView2;
    // dirty flags: 0x1 orderDetail, 0x2 progressListWidgetParam, 0x4 viewModelBinding, 0x8 rebind everything
    public long mDirtyFlags = -1L;

    public SchoolBusLiveTrackingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 21 slots, one more than the highest index (20) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public SchoolBusLiveTrackingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the count of observed fields: slot 0 is the order-detail LiveData
        // and slot 1 is the progress parameter LiveData, as used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[13], (CoordinatorLayout) bindings[12], (ConstraintLayout) bindings[8], (SchoolBusChildCardWidget) bindings[4]
                , (ConstraintLayout) bindings[6], (CovidTongueWidget) bindings[14], (SchoolBusDriverWidget) bindings[3], (ImageView) bindings[17], (ImageView) bindings[9], (TextView) bindings[18], (ConstraintLayout) bindings[1], (View) bindings[5],
         (ConstraintLayout) bindings[16], (TextView) bindings[10], (PlainToolbarWidget) bindings[15], (GpsToolbarWidget) bindings[11], (TextView) bindings[19], (WebView) bindings[7]);
        this.childCardWidget.setTag(null);
        this.driverBadgeWidget.setTag(null);
        this.mapContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (SchoolBusProgressListWidget) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Requests a full first binding, so every widget gets its initial value on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x8. Because both masks
                // 0xd and 0xe include 0x8, every binding branch runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the initial -1 held before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 16, so the caller can tell the variable was not
        // taken.
        boolean variableSet = true;
        // 16 is the id of the viewModelBinding variable
        if (16 == variableId) {
            // A value of another type fails here with a ClassCastException.
            setViewModelBinding((SchoolBusLiveTrackingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(SchoolBusLiveTrackingViewModel ViewModelBinding) {
        // The field is written outside the lock; only the flag update is synchronized.
        // notifyPropertyChanged(16) tells property callbacks, then requestRebind schedules
        // executeBindings.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true means the
        // change dirtied the binding; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingOrderDetail((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelBindingProgressListWidgetParam((ProLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingOrderDetail(MutableLiveData ViewModelBindingOrderDetail, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the order-detail bit, so only the child card and driver widgets
                    // are rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingProgressListWidgetParam(ProLiveData ViewModelBindingProgressListWidgetParam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the progress bit, so only the progress list widget is rebound.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives while binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SchoolBusProgressListWidget.ProgressListWidgetParam viewModelBindingProgressListWidgetParamValue = null;
        SchoolBusLiveTrackingViewModel viewModelBinding = mViewModelBinding;
        LiveData viewModelBindingOrderDetail = null;
        LiveData viewModelBindingProgressListWidgetParam = null;
        SchoolBusOrder viewModelBindingOrderDetailValue = null;

        // 0xf covers all four bits, so nothing is read when no flag is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the order detail changed, the view model was replaced, or a
            // full rebind was requested. For example, after setViewModelBinding the flags are 0x4,
            // which passes both this mask and 0xe.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModel.orderDetail
                        viewModelBindingOrderDetail = viewModelBinding.getOrderDetail();
                    }
                    // This is called even with null. When there is no view model, or it returns no
                    // LiveData, the observer on slot 0 is dropped; otherwise the new LiveData is
                    // observed.
                    updateLiveDataRegistration(0, viewModelBindingOrderDetail);


                    // Without a LiveData the value stays null, and the widgets below are
                    // initialized with null.
                    if (viewModelBindingOrderDetail != null) {
                        // read viewModel.orderDetail.value
                        viewModelBindingOrderDetailValue = (SchoolBusOrder) viewModelBindingOrderDetail.getValue();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8. For example, a lone progress change sets 0x2; since 0x2 &
            // 0xd is 0, only this branch runs.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModelBinding != null) {
                        // read viewModel.progressListWidgetParam
                        viewModelBindingProgressListWidgetParam = viewModelBinding.getProgressListWidgetParam();
                    }
                    updateLiveDataRegistration(1, viewModelBindingProgressListWidgetParam);


                    if (viewModelBindingProgressListWidgetParam != null) {
                        // read viewModel.progressListWidgetParam.value
                        viewModelBindingProgressListWidgetParamValue = (SchoolBusProgressListWidget.ProgressListWidgetParam) viewModelBindingProgressListWidgetParam.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so the widgets are initialized exactly when the
        // order value was read. That value may be null.
        if ((dirtyFlags & 0xdL) != 0) {

            SchoolBusChildCardWidget.WidgetBindingAdapter.initialize(this.childCardWidget, viewModelBindingOrderDetailValue);
            SchoolBusDriverWidget.WidgetBindingAdapter.initialize(this.driverBadgeWidget, viewModelBindingOrderDetailValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when there is no parameter LiveData or it holds no value.
            SchoolBusProgressListWidget.WidgetBindingAdapter.bindWidget(this.mboundView2, viewModelBindingProgressListWidgetParamValue);
        }
    }
}
