/*
 * Connects the order confirmation layout to its view model. A static table gives each view with an
 * id a slot in the bindings array, the constructors fill and cast those slots, and a single long
 * of dirty bits records what has changed: 0x1 loading, 0x2 payment method, 0x4 trip purpose, 0x8
 * payment warning, 0x10 view model, 0x20 full invalidation. Setting the view model, or a change in
 * one of four observed LiveData values, sets a bit. executeBindings then takes and clears the bits
 * under the lock, rereads every value, renews the four LiveData registrations and pushes the
 * result into the bottom information widget through one adapter call.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationViewModel;

public class OrderConfirmationFragmentBindingImpl extends OrderConfirmationFragmentBinding  {

    /**
     * Left null, so mapBindings resolves no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot numbers 2 to 22. Slots 0 (the root) and 1 (the bottom information
        // widget) are absent because those two views are located by their binding tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.bannerTopInfoWidget, 4);
        sViewsWithIds.put(R.id.bookingPolicyBanner, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.carTypeContainer, 8);
        sViewsWithIds.put(R.id.carIcon, 9);
        sViewsWithIds.put(R.id.tvCarType, 10);
        sViewsWithIds.put(R.id.tvRentTime, 11);
        sViewsWithIds.put(R.id.icInfoGbRent, 12);
        sViewsWithIds.put(R.id.paymentOrderWidget, 13);
        sViewsWithIds.put(R.id.extend_time_rent, 14);
        sViewsWithIds.put(R.id.thickDivider, 15);
        sViewsWithIds.put(R.id.timeScheduleWidget, 16);
        sViewsWithIds.put(R.id.orderCreatedLocation, 17);
        sViewsWithIds.put(R.id.actionContainer, 18);
        sViewsWithIds.put(R.id.toastBoxWidget, 19);
        sViewsWithIds.put(R.id.actionBottomWidget, 20);
        sViewsWithIds.put(R.id.orderScheduleWidget, 21);
        sViewsWithIds.put(R.id.btnOrder, 22);
    }
    /**
     * Starts at -1L, so every bit is set before the constructor runs; the constructor's
     * invalidateAll then narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderConfirmationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 23 slots, one more than the highest index 22 used in the table, so every
        // mapped view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public OrderConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots registered in executeBindings (0 to 3). Each cast
        // index must match the slot given in sViewsWithIds; for example btnOrder is at 22 and
        // toolbar at 2, while slot 1 is the tag-located bottom information widget.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.BottomInformationWidget) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.ButtonOrderWidget) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.zalnelin.bluebird.ui.widgets.ExtendTimeRentWidget) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget) bindings[17]
            , (android.widget.Button) bindings[21]
            , (com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget) bindings[13]
            , (android.view.View) bindings[15]
            , (com.zalnelin.bluebird.ui.widgets.TimeScheduleOrderWidget) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.ToastBoxWidget) bindings[19]
            , (com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The two views located through tags rather than ids have those tags cleared once they are
        // stored in their fields.
        this.bottomInformationWidget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll
        // afterwards schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the single
                // full-invalidation bit 0x20. That bit lies inside the 0x3f mask executeBindings
                // checks, so the next pass rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, counts as pending; only executeBindings
            // resets the value to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable OrderConfirmationViewModel ViewModelBinding) {
        // The model is stored first and bit 0x10 set after, then a rebind is requested so
        // executeBindings picks up both.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding id is accepted; an object of another type under that id fails
        // the cast with ClassCastException, and any other id returns false without changing state.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 loading, 1
        // payment method, 2 trip purpose, 3 payment warning; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingIsBottomInformationLoading((com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingPaymentMethod((androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingTripPurpose((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingShowPaymentWarning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers marks its own bit and returns true only when fieldId is 0; any
     * other field id leaves the flags untouched and returns false.
     */
    private boolean onChangeViewModelBindingIsBottomInformationLoading(com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> ViewModelBindingIsBottomInformationLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingPaymentMethod(androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod> ViewModelBindingPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingTripPurpose(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingTripPurpose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingShowPaymentWarning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingShowPaymentWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsBottomInformationLoadingGet = null;
        com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationViewModel viewModelBinding = mViewModelBinding;
        boolean is4DigitsPaymentMethodDisplay = false;
        java.lang.String viewModelTripPurposeValue = null;
        boolean viewModelIsTripPurposeRequired = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPaymentWarning = null;
        com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> viewModelIsBottomInformationLoading = null;
        com.zalnelin.bluebird.data.payment.models.PaymentMethod viewModelPaymentMethodValue = null;
        boolean viewModelShowPaymentWarningGet = false;
        androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod> viewModelPaymentMethod = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTripPurpose = null;

        // Mask 0x3f covers all six bits, so any change rereads every value. For example, a payment
        // method update sets only 0x2, yet 0x2 & 0x3f is nonzero, so trip purpose, warning and
        // loading state are read again too.
        if ((dirtyFlags & 0x3fL) != 0) {


            // With a null model every LiveData reference stays null and both booleans stay false,
            // so the adapter receives nulls and false.
            if (viewModelBinding != null) {
                // read viewModel.isTripPurposeRequired
                viewModelIsTripPurposeRequired = viewModelBinding.isTripPurposeRequired();
                // read viewModel.isBottomInformationLoading
                viewModelIsBottomInformationLoading = viewModelBinding.isBottomInformationLoading();
                // read viewModel.paymentMethod
                viewModelPaymentMethod = viewModelBinding.getPaymentMethod();
                // read viewModel.tripPurpose
                viewModelTripPurpose = viewModelBinding.getTripPurpose();
                // read viewModel.showPaymentWarning
                viewModelShowPaymentWarning = viewModelBinding.getShowPaymentWarning();
                // read viewModel.is4DigitsPaymentMethodDisplay
                is4DigitsPaymentMethodDisplay = viewModelBinding.is4DigitsPaymentMethodDisplay();
            }
            // Registration runs on every pass, so observation follows whatever LiveData the
            // current model returns, and its later changes reach onFieldChange slot 0.
            updateLiveDataRegistration(0, viewModelIsBottomInformationLoading);


            // read viewModel.isBottomInformationLoading.getValue()
            viewModelIsBottomInformationLoadingGet = (viewModelIsBottomInformationLoading != null) ? viewModelIsBottomInformationLoading.getValue() : null;
            updateLiveDataRegistration(1, viewModelPaymentMethod);


            // read viewModel.paymentMethod.getValue()
            viewModelPaymentMethodValue = (viewModelPaymentMethod != null) ? viewModelPaymentMethod.getValue() : null;
            updateLiveDataRegistration(2, viewModelTripPurpose);


            // read viewModel.tripPurpose.getValue()
            viewModelTripPurposeValue = (viewModelTripPurpose != null) ? viewModelTripPurpose.getValue() : null;
            // safeUnbox turns a null Boolean into false, so a missing warning value counts as no
            // warning, whereas the loading value is passed boxed and may stay null.
            updateLiveDataRegistration(3, viewModelShowPaymentWarning);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showPaymentWarning.getValue())
            viewModelShowPaymentWarningGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelShowPaymentWarning != null) ? viewModelShowPaymentWarning.getValue() : null);
        }
        // Same mask as the read block, so the adapter runs exactly when the values were refreshed.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Besides the six model values, the adapter always receives a fixed empty-payment
            // icon, the add-payment title text read from the widget's own resources, and two false
            // flags.
            com.zalnelin.bluebird.ui.widgets.BottomInformationWidget.WidgetBindingAdapter.setTripPurpose(this.bottomInformationWidget, viewModelTripPurposeValue, viewModelIsTripPurposeRequired, viewModelPaymentMethodValue, viewModelShowPaymentWarningGet, viewModelIsBottomInformationLoadingGet, is4DigitsPaymentMethodDisplay, R.drawable.ic_payment_type_none, this.bottomInformationWidget.getResources().getString(R.string.add_payment_title), false, false);
        }
    }
}
