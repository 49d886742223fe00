/*
 * Binds a DeliveryConfirmationViewModel to a delivery confirmation layout. It finds the layout's
 * views, observes seven LiveData values of the view model, and pushes their current values into
 * three widgets through their binding adapters. Each observed value owns one bit of mDirtyFlags,
 * bit 0x80 stands for the view model itself and bit 0x100 for a full refresh. onFieldChange or
 * setViewModelBinding sets a bit and a rebind is requested. executeBindings later takes and clears
 * the bits under the object lock, re-reads only the groups whose bits are set, re-registers their
 * observers and calls the matching adapters.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

/**
 * Views listed in sViewsWithIds are only looked up and exposed as fields. Slots 1 to 3 of the
 * bindings array hold the three widgets that receive view model data, and slot 0 holds the root
 * ConstraintLayout.
 */
public class DeliveryConfirmationFragmentBindingImpl extends DeliveryConfirmationFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts with their own bindings, so mapBindings gets null for them.
        sIncludes = null;
        // Maps a view resource id to its slot in the bindings array. Slots 4 to 16 are filled by
        // id here, while slots 0 to 3 are found by the tags those views carry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.bottomSheetCoordinator, 5);
        sViewsWithIds.put(R.id.bottomSheetContainer, 6);
        sViewsWithIds.put(R.id.covidTongueWidget, 7);
        sViewsWithIds.put(R.id.swipeUpArea, 8);
        sViewsWithIds.put(R.id.handle, 9);
        sViewsWithIds.put(R.id.label, 10);
        sViewsWithIds.put(R.id.actionContainer, 11);
        sViewsWithIds.put(R.id.toastBoxWidget, 12);
        sViewsWithIds.put(R.id.subscriptionOrderConfirmationBannerWidget, 13);
        sViewsWithIds.put(R.id.actionBottomWidget, 14);
        sViewsWithIds.put(R.id.orderScheduleWidget, 15);
        sViewsWithIds.put(R.id.btnOrder, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeliveryConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 17 entries, which must
        // be larger than the highest slot used, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DeliveryConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching ids 0 to 6 in onFieldChange and
        // updateLiveDataRegistration. The casts are positional, so their order must match the
        // superclass constructor's parameters; swapping two ConstraintLayout slots would compile
        // but wire the wrong views.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.BottomInformationWidget) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.ButtonOrderWidget) bindings[16]
            , (com.zalnelin.bluebird.ui.widgets.CovidTongueWidget) bindings[7]
            , (com.zalnelin.bluebird.ui.widgets.DeliveryPreviewWidget) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.FleetListWidget) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[15]
            , (com.zalnelin.bluebird.ui.widgets.SubscriptionOrderConfirmationBannerWidget) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.ToastBoxWidget) bindings[12]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[4]
            );
        // The lookup tags on these views are cleared once the views are held in fields.
        this.bottomInformationWidget.setTag(null);
        this.deliveryPreviewWidget.setTag(null);
        this.fleetListWidget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind, so the widgets get data without any LiveData having
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value. 0x100 lies inside
                // each of the masks 0x181, 0x1be and 0x1c0 in executeBindings, so every group is
                // re-read.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no nested bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id passed to notifyPropertyChanged in setViewModelBinding. Any other id
        // returns false so the caller knows the variable was not taken.
        if (16 == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.deliveryconfirmation.DeliveryConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.deliveryconfirmation.DeliveryConfirmationViewModel ViewModelBinding) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Bit 0x80 is in all three masks of executeBindings. A new view model therefore makes
            // every group re-read its LiveData and replace the observers registered on the
            // previous model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration for that LiveData. An unknown
        // id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingFleetListWidgetParam((com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.ui.widgets.FleetListWidget.FleetListWidgetParam>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingIsBottomInformationLoading((com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingPaymentMethod((com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingTripPurpose((com.zalnelin.bluebird.utils.ProLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingShowPaymentWarning((com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBindingIs4DigitsPaymentMethodDisplay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBindingPreOrder((com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.data.order.models.PreOrder>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBindingFleetListWidgetParam(com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.ui.widgets.FleetListWidget.FleetListWidgetParam> ViewModelBindingFleetListWidgetParam, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets the bit. Returning true lets
        // the base class request a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingIsBottomInformationLoading(com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> ViewModelBindingIsBottomInformationLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingPaymentMethod(com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod> ViewModelBindingPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingTripPurpose(com.zalnelin.bluebird.utils.ProLiveData<java.lang.String> ViewModelBindingTripPurpose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingShowPaymentWarning(com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> ViewModelBindingShowPaymentWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingIs4DigitsPaymentMethodDisplay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIs4DigitsPaymentMethodDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingPreOrder(com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.data.order.models.PreOrder> ViewModelBindingPreOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one synchronized step. A change arriving during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelBindingIsBottomInformationLoadingGetValue = null;
        // Read once, so the whole pass uses one view model instance even if setViewModelBinding
        // runs meanwhile.
        com.zalnelin.bluebird.ui.pages.deliveryconfirmation.DeliveryConfirmationViewModel viewModelBinding = mViewModelBinding;
        java.lang.String ViewModelBindingTripPurposeGetValue = null;
        java.lang.Boolean ViewModelBindingIs4DigitsPaymentMethodDisplayGetValue = null;
        java.lang.Boolean ViewModelBindingShowPaymentWarningGetValue1 = null;
        com.zalnelin.bluebird.data.order.models.PreOrder ViewModelBindingPreOrderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIs4DigitsPaymentMethodDisplay = null;
        boolean ViewModelBindingTripPurposeRequired = false;
        boolean ViewModelBindingIs4DigitsPaymentMethodDisplayPaymentMethodDisplay = false;
        com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod> ViewModelBindingPaymentMethod = null;
        com.zalnelin.bluebird.ui.widgets.FleetListWidget.FleetListWidgetParam ViewModelBindingFleetListWidgetParamGetValue = null;
        com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.ui.widgets.FleetListWidget.FleetListWidgetParam> ViewModelBindingFleetListWidgetParam = null;
        com.zalnelin.bluebird.data.payment.models.PaymentMethod ViewModelBindingPaymentMethodGetValue = null;
        com.zalnelin.bluebird.utils.ProLiveData<com.zalnelin.bluebird.data.order.models.PreOrder> ViewModelBindingPreOrder = null;
        com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> ViewModelBindingIsBottomInformationLoading = null;
        boolean ViewModelBindingShowPaymentWarning = false;
        com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> ViewModelBindingShowPaymentWarning1 = null;
        com.zalnelin.bluebird.utils.ProLiveData<java.lang.String> ViewModelBindingTripPurpose = null;

        // 0x1ff covers all nine bits. The three masks below are subsets of it, so with no bit set
        // nothing is read and no adapter runs.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the fleet list bit 0x1 plus 0x80 and 0x100. For example, if only the
            // payment method changed, dirtyFlags is 0x4, so 0x4 & 0x181 is 0 and this block is
            // skipped while the 0x1be block runs.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.fleetListWidgetParam
                        ViewModelBindingFleetListWidgetParam = viewModelBinding.getFleetListWidgetParam();
                    }
                    // With a null view model, null is registered, which drops any earlier observer
                    // for slot 0. The value then stays null and the adapter receives null.
                    updateLiveDataRegistration(0, ViewModelBindingFleetListWidgetParam);


                    if (ViewModelBindingFleetListWidgetParam != null) {
                        // read viewModelBinding.fleetListWidgetParam.getValue()
                        ViewModelBindingFleetListWidgetParamGetValue = ViewModelBindingFleetListWidgetParam.getValue();
                    }
            }
            // 0x1be is bits 0x2 to 0x20 plus 0x80 and 0x100. A change in any one of these five
            // values re-reads all five, because setTripPurpose takes them together.
            if ((dirtyFlags & 0x1beL) != 0) {

                    // tripPurposeRequired is a plain boolean with no observer, so it is re-read
                    // only when a bit of this group is set. It stays false when the view model is
                    // null.
                    if (viewModelBinding != null) {
                        // read viewModelBinding.tripPurposeRequired
                        ViewModelBindingTripPurposeRequired = viewModelBinding.isTripPurposeRequired();
                        // read viewModelBinding.isBottomInformationLoading
                        ViewModelBindingIsBottomInformationLoading = viewModelBinding.isBottomInformationLoading();
                        // read viewModelBinding.paymentMethod
                        ViewModelBindingPaymentMethod = viewModelBinding.getPaymentMethod();
                        // read viewModelBinding.tripPurpose
                        ViewModelBindingTripPurpose = viewModelBinding.getTripPurpose();
                        // read viewModelBinding.showPaymentWarning
                        ViewModelBindingShowPaymentWarning1 = viewModelBinding.getShowPaymentWarning();
                        // read viewModelBinding.is4DigitsPaymentMethodDisplay
                        ViewModelBindingIs4DigitsPaymentMethodDisplay = viewModelBinding.is4DigitsPaymentMethodDisplay();
                    }
                    // Ids 1 to 5 must match the cases in onFieldChange, or changes would set the
                    // wrong bit.
                    updateLiveDataRegistration(1, ViewModelBindingIsBottomInformationLoading);
                    updateLiveDataRegistration(2, ViewModelBindingPaymentMethod);
                    updateLiveDataRegistration(3, ViewModelBindingTripPurpose);
                    updateLiveDataRegistration(4, ViewModelBindingShowPaymentWarning1);
                    updateLiveDataRegistration(5, ViewModelBindingIs4DigitsPaymentMethodDisplay);


                    if (ViewModelBindingIsBottomInformationLoading != null) {
                        // read viewModelBinding.isBottomInformationLoading.getValue()
                        ViewModelBindingIsBottomInformationLoadingGetValue = ViewModelBindingIsBottomInformationLoading.getValue();
                    }
                    if (ViewModelBindingPaymentMethod != null) {
                        // read viewModelBinding.paymentMethod.getValue()
                        ViewModelBindingPaymentMethodGetValue = ViewModelBindingPaymentMethod.getValue();
                    }
                    if (ViewModelBindingTripPurpose != null) {
                        // read viewModelBinding.tripPurpose.getValue()
                        ViewModelBindingTripPurposeGetValue = ViewModelBindingTripPurpose.getValue();
                    }
                    // showPaymentWarning and is4DigitsPaymentMethodDisplay are unboxed below with
                    // safeUnbox, so a null value reaches the adapter as false.
                    // isBottomInformationLoading is passed boxed and may arrive as null.
                    if (ViewModelBindingShowPaymentWarning1 != null) {
                        // read viewModelBinding.showPaymentWarning.getValue()
                        ViewModelBindingShowPaymentWarningGetValue1 = ViewModelBindingShowPaymentWarning1.getValue();
                    }
                    if (ViewModelBindingIs4DigitsPaymentMethodDisplay != null) {
                        // read viewModelBinding.is4DigitsPaymentMethodDisplay.getValue()
                        ViewModelBindingIs4DigitsPaymentMethodDisplayGetValue = ViewModelBindingIs4DigitsPaymentMethodDisplay.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBinding.showPaymentWarning.getValue())
                    ViewModelBindingShowPaymentWarning = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelBindingShowPaymentWarningGetValue1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBinding.is4DigitsPaymentMethodDisplay.getValue())
                    ViewModelBindingIs4DigitsPaymentMethodDisplayPaymentMethodDisplay = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelBindingIs4DigitsPaymentMethodDisplayGetValue);
            }
            // 0x1c0 is the preOrder bit 0x40 plus 0x80 and 0x100.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.preOrder
                        ViewModelBindingPreOrder = viewModelBinding.getPreOrder();
                    }
                    updateLiveDataRegistration(6, ViewModelBindingPreOrder);


                    if (ViewModelBindingPreOrder != null) {
                        // read viewModelBinding.preOrder.getValue()
                        ViewModelBindingPreOrderGetValue = ViewModelBindingPreOrder.getValue();
                    }
            }
        }
        // Each adapter block uses the same mask as its read block, so an adapter runs only in a
        // pass that read its inputs; otherwise it would get the default locals.
        if ((dirtyFlags & 0x1beL) != 0) {

            // Besides the observed values, this passes a drawable id, a string looked up from the
            // widget's resources on each call, and two constant false arguments.
            com.zalnelin.bluebird.ui.widgets.BottomInformationWidget.WidgetBindingAdapter.setTripPurpose(this.bottomInformationWidget, ViewModelBindingTripPurposeGetValue, ViewModelBindingTripPurposeRequired, ViewModelBindingPaymentMethodGetValue, ViewModelBindingShowPaymentWarning, ViewModelBindingIsBottomInformationLoadingGetValue, ViewModelBindingIs4DigitsPaymentMethodDisplayPaymentMethodDisplay, R.drawable.ic_payment_type_none, this.bottomInformationWidget.getResources().getString(R.string.add_payment_title), false, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Receives null when the view model or its preOrder LiveData is null.
            com.zalnelin.bluebird.ui.widgets.DeliveryPreviewWidget.WidgetBindingAdapter.initialize(this.deliveryPreviewWidget, ViewModelBindingPreOrderGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Receives null when the view model or its fleetListWidgetParam LiveData is null.
            com.zalnelin.bluebird.ui.widgets.FleetListWidget.WidgetBindingAdapter.bindWidget(this.fleetListWidget, ViewModelBindingFleetListWidgetParamGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.fleetListWidgetParam
        flag 1 (0x2L): viewModelBinding.isBottomInformationLoading
        flag 2 (0x4L): viewModelBinding.paymentMethod
        flag 3 (0x8L): viewModelBinding.tripPurpose
        flag 4 (0x10L): viewModelBinding.showPaymentWarning
        flag 5 (0x20L): viewModelBinding.is4DigitsPaymentMethodDisplay
        flag 6 (0x40L): viewModelBinding.preOrder
        flag 7 (0x80L): viewModelBinding
        flag 8 (0x100L): null
    flag mapping end*/
}
