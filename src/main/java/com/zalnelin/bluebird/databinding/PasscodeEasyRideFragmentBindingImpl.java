/*
 * Connects the passcode screen's view model to its views. The constructor finds thirteen views in
 * the inflated layout. The binding then watches six LiveData fields of the view model and turns
 * their values into view visibilities and two widget adapter calls. Each LiveData change, or a new
 * view model, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock. It re-reads only the fields whose bits are set, re-registers
 * their observers and pushes the values to the matching views. invalidateAll marks everything for
 * refresh, and the constructor calls it so that the first pass reads every field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnelin.bluebird.R;

/**
 * The base constructor receives the views cast out of the bindings array. Slots 7 to 12 come from
 * sViewsWithIds. Slots 0 to 6 are the views whose tags the constructor clears, so each cast must
 * name the slot its view was mapped to.
 */
public class PasscodeEasyRideFragmentBindingImpl extends PasscodeEasyRideFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, here slots 7 to 12. The views in slots 0 to 6
     * are found by their tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 8);
        sViewsWithIds.put(R.id.container, 9);

        sViewsWithIds.put(R.id.viewSeparator, 10);
        sViewsWithIds.put(R.id.textDesc, 11);
        sViewsWithIds.put(R.id.btnWidget, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The progress bar in slot 5 has no field in the base binding. It is shown only while
     * loadingRefresh is true.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView5;

    /**
     * An array size of 13 covers slots 0 through 12. mapBindings fills the array by walking the
     * root view's tree.
     */
    public PasscodeEasyRideFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The third argument, 6, is the number of observer slots. It matches the ids 0 to 5 used in
     * onFieldChange and updateLiveDataRegistration.
     */
    public PasscodeEasyRideFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (com.zalnelin.bluebird.ui.widgets.DriverBadgeWidget) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.BigPasscodeWidget) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        // The tags were needed only for mapBindings to find these views, so clearing them leaves
        // each view's tag free for other use.
        this.btnOke.setTag(null);
        this.btnRefresh.setTag(null);
        this.driverBadge.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.passcode.setTag(null);
        this.tvRefresh.setTag(null);
        // Stores this binding on the root view so that it can be looked up later from that view.
        setRootTag(root);
        // Marks every field dirty so that the first executeBindings reads the whole view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 7 (0x80). Every mask tested in executeBindings (0xc1, 0xc2, 0xc4,
                // 0xc8, 0xd0, 0xe0) contains 0x80, so this single bit makes all six sections run.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, such as one left by a LiveData change, means the views have not
            // yet caught up.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModelBinding variable, the same id passed to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (16 == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.passcodeeasyride.PasscodeEasyRideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.passcodeeasyride.PasscodeEasyRideViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Bit 6 (0x40) is in every section mask. A new view model therefore re-reads all six
            // LiveData fields and moves each observer registration onto the new model's objects.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that variable 16 changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0
        // driverBadgeVisibility, 1 orderDetail, 2 btnOkeVisibility, 3 loadingRefresh, 4
        // btnRefreshVisibility, 5 passCode. A true return tells the caller that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingDriverBadgeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingOrderDetail((androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.order.models.OrderDetail>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingBtnOkeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingLoadingRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingBtnRefreshVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelBindingPassCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Slots other than 0 to 5 are ignored.
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, is handled. It sets bit 0, so the next
     * pass updates the badge visibility and nothing else.
     */
    public final boolean onChangeViewModelBindingDriverBadgeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBindingDriverBadgeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) limits the next pass to re-reading orderDetail and reinitialising the driver
     * badge.
     */
    public final boolean onChangeViewModelBindingOrderDetail(androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.order.models.OrderDetail> ViewModelBindingOrderDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) reaches only the section that sets btnOke's visibility.
     */
    public final boolean onChangeViewModelBindingBtnOkeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBindingBtnOkeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) triggers the loadingRefresh section, which updates both the progress bar and
     * tvRefresh.
     */
    public final boolean onChangeViewModelBindingLoadingRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingLoadingRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) reaches only the section that sets btnRefresh's visibility.
     */
    public final boolean onChangeViewModelBindingBtnRefreshVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBindingBtnRefreshVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) reaches only the section that reinitialises the passcode widget.
     */
    public final boolean onChangeViewModelBindingPassCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingPassCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets new
     * bits and causes another pass instead of being lost. Each section's mask is its own bit plus
     * 0xc0, the view-model and invalidateAll bits. For example, a passCode change leaves
     * dirtyFlags at 0x20. Only the 0xe0 tests then match, so only the passcode widget is
     * refreshed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a LiveData is null. The visibility ints stay
        // 0, which equals View.VISIBLE, and the object values stay null, and the setters below
        // receive them as they are.
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBindingDriverBadgeVisibility = null;
        int viewModelBindingDriverBadgeVisibilityInt0 = 0;
        int viewModelBindingBtnOkeVisibilityInt4 = 0;
        boolean viewModelBindingLoadingRefreshGetValueViewModelBindingLoadingRefreshViewViewGONEViewVISIBLE5 = false;
        java.lang.Integer viewModelBindingBtnOkeVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingPassCode = null;
        com.zalnelin.bluebird.data.order.models.OrderDetail viewModelBindingOrderDetailGetValue = null;
        java.lang.Boolean viewModelBindingLoadingRefreshGetValue = null;
        int viewModelBindingLoadingRefreshViewViewGONEViewVISIBLE17 = 0;
        java.lang.String viewModelBindingPassCodeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBindingBtnRefreshVisibility = null;
        java.lang.Integer viewModelBindingBtnRefreshVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingLoadingRefresh = null;
        androidx.lifecycle.LiveData<com.zalnelin.bluebird.data.order.models.OrderDetail> viewModelBindingOrderDetail = null;
        int viewModelBindingLoadingRefreshViewINVISIBLEViewGONE = 0;
        int viewModelBindingBtnRefreshVisibilityInt3 = 0;
        // Read once so that every section works with the same view model during this pass.
        com.zalnelin.bluebird.ui.pages.passcodeeasyride.PasscodeEasyRideViewModel viewModelBinding = mViewModelBinding;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBindingBtnOkeVisibility = null;
        java.lang.Integer viewModelBindingDriverBadgeVisibilityGetValue = null;

        // 0xff covers bits 0 to 7. If none of them is set, nothing is read from the view model.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when bit 0 (driverBadgeVisibility) or bit 6 or 7 is set. A null value unboxes
            // to 0.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModelBinding.driverBadgeVisibility
                    viewModelBindingDriverBadgeVisibility = viewModelBinding != null ? viewModelBinding.getDriverBadgeVisibility() : null;
                    // Points observer slot 0 at this LiveData, so its later changes reach
                    // onFieldChange with id 0. A null argument drops the slot's registration.
                    updateLiveDataRegistration(0, viewModelBindingDriverBadgeVisibility);


                    if (viewModelBindingDriverBadgeVisibility != null) {
                        // read viewModelBinding.driverBadgeVisibility.getValue()
                        viewModelBindingDriverBadgeVisibilityGetValue = viewModelBindingDriverBadgeVisibility.getValue();
                    }


                    // read safeUnbox(viewModelBinding.driverBadgeVisibility.getValue())
                    viewModelBindingDriverBadgeVisibilityInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingDriverBadgeVisibilityGetValue);
            }
            // Runs when bit 1 (orderDetail) or bit 6 or 7 is set.
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModelBinding != null) {
                            // read viewModelBinding.orderDetail
                            viewModelBindingOrderDetail = viewModelBinding.getOrderDetail();
                        }
                        updateLiveDataRegistration(1, viewModelBindingOrderDetail);


                        if (viewModelBindingOrderDetail != null) {
                            // read viewModelBinding.orderDetail.getValue()
                            viewModelBindingOrderDetailGetValue = viewModelBindingOrderDetail.getValue();
                        }
            }
            // Runs when bit 2 (btnOkeVisibility) or bit 6 or 7 is set.
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModelBinding != null) {
                            // read viewModelBinding.btnOkeVisibility
                            viewModelBindingBtnOkeVisibility = viewModelBinding.getBtnOkeVisibility();
                        }
                        updateLiveDataRegistration(2, viewModelBindingBtnOkeVisibility);


                        if (viewModelBindingBtnOkeVisibility != null) {
                            // read viewModelBinding.btnOkeVisibility.getValue()
                            viewModelBindingBtnOkeVisibilityGetValue = viewModelBindingBtnOkeVisibility.getValue();
                        }


                        // read safeUnbox(viewModelBinding.btnOkeVisibility.getValue())
                        viewModelBindingBtnOkeVisibilityInt4 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingBtnOkeVisibilityGetValue);
            }
            // Runs when bit 3 (loadingRefresh) or bit 6 or 7 is set. A null or false value unboxes
            // to false, which gives the progress bar GONE and tvRefresh VISIBLE. True gives the
            // reverse.
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModelBinding != null) {
                            // read viewModelBinding.loadingRefresh
                            viewModelBindingLoadingRefresh = viewModelBinding.getLoadingRefresh();
                        }
                        updateLiveDataRegistration(3, viewModelBindingLoadingRefresh);


                        if (viewModelBindingLoadingRefresh != null) {
                            // read viewModelBinding.loadingRefresh.getValue()
                            viewModelBindingLoadingRefreshGetValue = viewModelBindingLoadingRefresh.getValue();
                        }


                        // read safeUnbox(viewModelBinding.loadingRefresh.getValue())
                        viewModelBindingLoadingRefreshGetValueViewModelBindingLoadingRefreshViewViewGONEViewVISIBLE5 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingLoadingRefreshGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelBindingLoadingRefreshGetValueViewModelBindingLoadingRefreshViewViewGONEViewVISIBLE5) {
                            dirtyFlags |= 0x200L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                }


                        // read safeUnbox(viewModelBinding.loadingRefresh.getValue()) ? View.GONE : View.VISIBLE
                        viewModelBindingLoadingRefreshViewViewGONEViewVISIBLE17 = ((viewModelBindingLoadingRefreshGetValueViewModelBindingLoadingRefreshViewViewGONEViewVISIBLE5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read safeUnbox(viewModelBinding.loadingRefresh.getValue()) ? View.VISIBLE : View.GONE
                        viewModelBindingLoadingRefreshViewINVISIBLEViewGONE = ((viewModelBindingLoadingRefreshGetValueViewModelBindingLoadingRefreshViewViewGONEViewVISIBLE5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs when bit 4 (btnRefreshVisibility) or bit 6 or 7 is set.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModelBinding != null) {
                            // read viewModelBinding.btnRefreshVisibility
                            viewModelBindingBtnRefreshVisibility = viewModelBinding.getBtnRefreshVisibility();
                        }
                        updateLiveDataRegistration(4, viewModelBindingBtnRefreshVisibility);


                        if (viewModelBindingBtnRefreshVisibility != null) {
                            // read viewModelBinding.btnRefreshVisibility.getValue()
                            viewModelBindingBtnRefreshVisibilityGetValue = viewModelBindingBtnRefreshVisibility.getValue();
                        }


                        // read safeUnbox(viewModelBinding.btnRefreshVisibility.getValue())
                        viewModelBindingBtnRefreshVisibilityInt3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingBtnRefreshVisibilityGetValue);
            }
            // Runs when bit 5 (passCode) or bit 6 or 7 is set.
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModelBinding != null) {
                            // read viewModelBinding.passCode
                            viewModelBindingPassCode = viewModelBinding.getPassCode();
                        }
                        updateLiveDataRegistration(5, viewModelBindingPassCode);


                        if (viewModelBindingPassCode != null) {
                            // read viewModelBinding.passCode.getValue()
                            viewModelBindingPassCodeGetValue = viewModelBindingPassCode.getValue();
                        }
            }
        }
        // Values are applied under the same masks used for reading, so a view is touched only when
        // its value was re-read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnOke.setVisibility(viewModelBindingBtnOkeVisibilityInt4);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.btnRefresh.setVisibility(viewModelBindingBtnRefreshVisibilityInt3);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Passes the OrderDetail, which may be null, to the driver badge widget's binding
            // adapter.
            com.zalnelin.bluebird.ui.widgets.DriverBadgeWidget.WidgetBindingAdapter.initialize(this.driverBadge, viewModelBindingOrderDetailGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.driverBadge.setVisibility(viewModelBindingDriverBadgeVisibilityInt0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The progress bar and tvRefresh always receive opposite visibilities derived from the
            // same boolean.
            this.mboundView5.setVisibility(viewModelBindingLoadingRefreshViewINVISIBLEViewGONE);
            this.tvRefresh.setVisibility(viewModelBindingLoadingRefreshViewViewGONEViewVISIBLE17);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Passes the passcode string, which may be null, to the big passcode widget's binding
            // adapter.
            com.zalnelin.bluebird.ui.widgets.BigPasscodeWidget.WidgetBindingAdapter.initialize(this.passcode, viewModelBindingPassCodeGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.driverBadgeVisibility
        flag 1 (0x2L): viewModelBinding.orderDetail
        flag 2 (0x4L): viewModelBinding.btnOkeVisibility
        flag 3 (0x8L): viewModelBinding.loadingRefresh
        flag 4 (0x10L): viewModelBinding.btnRefreshVisibility
        flag 5 (0x20L): viewModelBinding.passCode
        flag 6 (0x40L): viewModelBinding
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): !viewModelBinding.loadingRefresh.getValue()
        flag 9 (0x200L): viewModelBinding.loadingRefresh.getValue()
        flag 10 (0x400L): !viewModelBinding.loadingRefresh.getValue()
        flag 11 (0x800L): viewModelBinding.loadingRefresh.getValue()
    flag mapping end*/
}
