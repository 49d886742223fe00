/*
 * Connects the easy ride screen's views to an EasyRideViewModel. setViewModelBinding stores the
 * model and raises bit 7; executeBindings then reads the model's LiveData, registers each under a
 * local field id from 0 to 6, and pushes current values into three widget binding adapters. When a
 * registered LiveData changes, onFieldChange routes its id to a handler that sets the matching bit
 * and returns true, the pass reruns, and only the adapters whose mask overlaps the changed bits
 * are refreshed. Changes to mDirtyFlags after construction are made under the instance lock.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.easyride.EasyRideViewModel;

public class EasyRideFragmentBindingImpl extends EasyRideFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are absent from this table; they hold the three widgets that receive bound
        // values, and the constructor clears their tags.
        sViewsWithIds.put(R.id.inputContainer, 4);
        sViewsWithIds.put(R.id.easyRideBannerWidget, 5);
        sViewsWithIds.put(R.id.covidTongueWidget, 6);
        sViewsWithIds.put(R.id.bottomSheetContainer, 7);
        sViewsWithIds.put(R.id.toolbarWidget, 8);
        sViewsWithIds.put(R.id.bottomActionContainer, 9);
        sViewsWithIds.put(R.id.toastBoxWidget, 10);
        sViewsWithIds.put(R.id.subscriptionOrderConfirmationBannerWidget, 11);
        sViewsWithIds.put(R.id.buttonContainer, 12);
        sViewsWithIds.put(R.id.btnCheckTaxiNumber, 13);
        sViewsWithIds.put(R.id.btnGetPasscodeNumber, 14);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EasyRideFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root at 0, the three bound widgets at 1 to 3, and the eleven table entries
        // at 4 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public EasyRideFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData observer slots, matching the local field ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[9]
            , (com.zalnelin.bluebird.ui.widgets.BottomInformationWidget) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zalnelin.bluebird.ui.widgets.CovidTongueWidget) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.easyridebanner.EasyRideBannerWidget) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.EasyRideEditTextWidget) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalnelin.bluebird.ui.widgets.SubscriptionOrderConfirmationBannerWidget) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.ToastBoxWidget) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.CharmToolbarWidget) bindings[8]
            );
        this.bottomInformationWidget.setTag(null);
        this.destinationEditText.setTag(null);
        this.etEasyRide.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8, which lies in every refresh mask (0x181, 0x1f6, 0x188) and in
                // the outer 0x1ff, so the next pass runs every adapter without marking any single
                // source.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value and bit 8 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id notified by setViewModelBinding
        if (16 == variableId) {
            setViewModelBinding((EasyRideViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(EasyRideViewModel ViewModelBinding) {
        // The model is stored first; bit 7 is in all three refresh masks, so each adapter is
        // refreshed with the new model.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of property 16, the same id setVariable accepts.
        notifyPropertyChanged(16);
        // Schedules a pass of executeBindings rather than running one here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, and each
        // case casts the object back to the LiveData type registered under it. Ids outside 0 to 6
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingIsFilled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingIsBottomInformationLoading((com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingPaymentMethod((androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingDropOffTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingTripPurpose((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBindingShowPaymentWarning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBindingIs4DigitsPaymentMethodDisplay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBindingIsFilled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsFilled, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, marks a bit; any other id returns
        // false and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is only in mask 0x181, so a change refreshes only etEasyRide.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingIsBottomInformationLoading(com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> ViewModelBindingIsBottomInformationLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 is only in mask 0x1f6, so a change refreshes only the bottom
                    // information widget.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingPaymentMethod(androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod> ViewModelBindingPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 is also only in 0x1f6 and feeds the payment method into the bottom
                    // information widget.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingDropOffTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingDropOffTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 3 is only in 0x188, so a change refreshes only the destination input.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingTripPurpose(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingTripPurpose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 is in 0x1f6, the bottom information widget.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingShowPaymentWarning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingShowPaymentWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 5 is in 0x1f6, the bottom information widget.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingIs4DigitsPaymentMethodDisplay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIs4DigitsPaymentMethodDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 6 is in 0x1f6, the bottom information widget.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change arriving while views
        // are updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelBindingIsBottomInformationLoadingGetValue = null;
        // Boolean inputs start as false so the adapters get false when the model or a LiveData is
        // missing; loading state, trip purpose, payment method and drop-off text stay null in that
        // case.
        java.lang.Boolean viewModelBindingShowPaymentWarningGetValue = false;
        java.lang.String viewModelBindingTripPurposeGetValue = null;
        // The model is read once, so every block in this pass sees the same instance even if
        // setViewModelBinding runs meanwhile.
        com.zalnelin.bluebird.ui.pages.easyride.EasyRideViewModel viewModelBinding = mViewModelBinding;
        java.lang.Boolean viewModelBindingIs4DigitsPaymentMethodDisplayGetValue = false;
        boolean viewModelBindingTripPurposeRequired = false;
        java.lang.Boolean viewModelBindingIsFilledGetValue = false;
        com.zalnelin.bluebird.data.payment.models.PaymentMethod viewModelBindingPaymentMethodGetValue = null;
        java.lang.String viewModelBindingDropOffTextValueGetValue = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is isFilled (bit 0), the model (bit 7) and full invalidation (bit 8).
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.isFilled
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFilled = null;
                    if (viewModelBinding != null) {
                        // read viewModel.isFilled()
                        viewModelIsFilled = viewModelBinding.isFilled();
                    }

                    // Registering slot 0 on each of these passes keeps the observed LiveData in
                    // step with the current model, including when that model is null.
                    updateLiveDataRegistration(0, viewModelIsFilled);


                    if (viewModelIsFilled != null) {
                        // read viewModel.isFilled().getValue()
                        viewModelBindingIsFilledGetValue = viewModelIsFilled.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so etEasyRide never receives null
                    // for isFilled.
                    viewModelBindingIsFilledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsFilledGetValue);
            }
            // Mask 0x1f6 joins the five LiveData used by the bottom information widget with bits 7
            // and 8; isTripPurposeRequired is a plain call, not observed, so it is reread only
            // when one of these bits is set.
            if ((dirtyFlags & 0x1f6L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModel.isTripPurposeRequired()
                        viewModelBindingTripPurposeRequired = viewModelBinding.isTripPurposeRequired();
                    }


                    // read viewModel.isBottomInformationLoading
                    com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> viewModelIsBottomInformationLoading = null;
                    // read viewModel.paymentMethod
                    androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod> viewModelPaymentMethod = null;
                    // read viewModel.tripPurpose
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTripPurpose = null;
                    // read viewModel.showPaymentWarning
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPaymentWarning = null;
                    // read viewModel.is4DigitsPaymentMethodDisplay
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIs4DigitsPaymentMethodDisplay = null;

                    if (viewModelBinding != null) {
                        // read viewModel.isBottomInformationLoading()
                        viewModelIsBottomInformationLoading = viewModelBinding.isBottomInformationLoading();
                        // read viewModel.getPaymentMethod()
                        viewModelPaymentMethod = viewModelBinding.getPaymentMethod();
                        // read viewModel.getTripPurpose()
                        viewModelTripPurpose = viewModelBinding.getTripPurpose();
                        // read viewModel.getShowPaymentWarning()
                        viewModelShowPaymentWarning = viewModelBinding.getShowPaymentWarning();
                        // read viewModel.is4DigitsPaymentMethodDisplay()
                        viewModelIs4DigitsPaymentMethodDisplay = viewModelBinding.is4DigitsPaymentMethodDisplay();
                    }

                    // Ids 1, 2, 4, 5 and 6 match the onFieldChange cases; id 3 is registered in
                    // the drop-off block below.
                    updateLiveDataRegistration(1, viewModelIsBottomInformationLoading);
                    updateLiveDataRegistration(2, viewModelPaymentMethod);
                    updateLiveDataRegistration(4, viewModelTripPurpose);
                    updateLiveDataRegistration(5, viewModelShowPaymentWarning);
                    updateLiveDataRegistration(6, viewModelIs4DigitsPaymentMethodDisplay);


                    if (viewModelIsBottomInformationLoading != null) {
                        // read viewModel.isBottomInformationLoading().getValue()
                        viewModelBindingIsBottomInformationLoadingGetValue = viewModelIsBottomInformationLoading.getValue();
                    }
                    if (viewModelPaymentMethod != null) {
                        // read viewModel.getPaymentMethod().getValue()
                        viewModelBindingPaymentMethodGetValue = viewModelPaymentMethod.getValue();
                    }
                    if (viewModelTripPurpose != null) {
                        // read viewModel.getTripPurpose().getValue()
                        viewModelBindingTripPurposeGetValue = viewModelTripPurpose.getValue();
                    }
                    if (viewModelShowPaymentWarning != null) {
                        // read viewModel.getShowPaymentWarning().getValue()
                        viewModelBindingShowPaymentWarningGetValue = viewModelShowPaymentWarning.getValue();
                    }
                    if (viewModelIs4DigitsPaymentMethodDisplay != null) {
                        // read viewModel.is4DigitsPaymentMethodDisplay().getValue()
                        viewModelBindingIs4DigitsPaymentMethodDisplayGetValue = viewModelIs4DigitsPaymentMethodDisplay.getValue();
                    }

                    // Only these two values are unboxed; isBottomInformationLoading can still
                    // reach the adapter as null.
                    viewModelBindingShowPaymentWarningGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingShowPaymentWarningGetValue);
                    viewModelBindingIs4DigitsPaymentMethodDisplayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIs4DigitsPaymentMethodDisplayGetValue);
            }
            // Mask 0x188 is dropOffTextValue (bit 3), the model and full invalidation.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.dropOffTextValue
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDropOffTextValue = null;

                    if (viewModelBinding != null) {
                        // read viewModel.getDropOffTextValue()
                        viewModelDropOffTextValue = viewModelBinding.getDropOffTextValue();
                    }

                    updateLiveDataRegistration(3, viewModelDropOffTextValue);


                    if (viewModelDropOffTextValue != null) {
                        // read viewModel.getDropOffTextValue().getValue()
                        viewModelBindingDropOffTextValueGetValue = viewModelDropOffTextValue.getValue();
                    }
            }
        }
        // Example: a change only to paymentMethod leaves dirtyFlags 0x4, which overlaps 0x1f6 but
        // neither 0x188 nor 0x181, so only this adapter runs. The icon, title and two false
        // arguments never vary.
        if ((dirtyFlags & 0x1f6L) != 0) {

            com.zalnelin.bluebird.ui.widgets.BottomInformationWidget.WidgetBindingAdapter.setTripPurpose(this.bottomInformationWidget, viewModelBindingTripPurposeGetValue, viewModelBindingTripPurposeRequired, viewModelBindingPaymentMethodGetValue, viewModelBindingShowPaymentWarningGetValue, viewModelBindingIsBottomInformationLoadingGetValue, viewModelBindingIs4DigitsPaymentMethodDisplayGetValue, R.drawable.ic_payment_type_none, this.bottomInformationWidget.getResources().getString(R.string.add_payment_title), false, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The DestinationEditTextWidget field goes to the AddressEditTextWidget adapter; the
            // text is null when there is no model or no value.
            com.zalnelin.bluebird.ui.widgets.AddressEditTextWidget.WidgetBindingAdapter.initialize(this.destinationEditText, viewModelBindingDropOffTextValueGetValue);

        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Font, hint and icon are fixed resources; only the unboxed isFilled value changes
            // between passes.
            com.zalnelin.bluebird.ui.widgets.EasyRideEditTextWidget.WidgetBindingAdapter.initialize(this.etEasyRide, R.font.ubuntu_medium, this.etEasyRide.getResources().getString(R.string.easy_ride_text_hint),R.drawable.ic_easy_ride, viewModelBindingIsFilledGetValue);

        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFilled
        flag 1 (0x2L): viewModel.isBottomInformationLoading
        flag 2 (0x4L): viewModel.paymentMethod
        flag 3 (0x8L): viewModel.dropOffTextValue
        flag 4 (0x10L): viewModel.tripPurpose
        flag 5 (0x20L): viewModel.showPaymentWarning
        flag 6 (0x40L): viewModel.is4DigitsPaymentMethodDisplay
        flag 7 (0x80L): viewModelBinding
        flag 8 (0x100L): null
    flag mapping end*/
}
