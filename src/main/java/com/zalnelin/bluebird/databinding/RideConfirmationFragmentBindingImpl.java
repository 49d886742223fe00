/*
 * Binds the ride confirmation screen's views to a RideConfirmationViewModel, pushing its LiveData
 * values into two widgets: the fleet list and the bottom information widget. Setting the view
 * model, a change in one of eight observed LiveData fields, or invalidateAll each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the groups the bits cover, re-registers the LiveData observers and calls the
 * two widgets' binding adapters. The bit layout is listed after the class: bits 0 to 7 are the
 * observed fields, bit 8 the view model and bit 9 a full invalidation.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

/**
 * The view fields and mViewModelBinding are declared in the superclass; this class adds the slot
 * map, dirty tracking, observer registration and the binding pass.
 */
public class RideConfirmationFragmentBindingImpl extends RideConfirmationFragmentBinding  {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array built by mapBindings. Slots 0, 1
     * and 2 have no entry here, and they are the root and the two widgets that executeBindings
     * writes to.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes the second constructor reads; for example
        // mapContainer goes to slot 3 and is passed on as bindings[3].
        sViewsWithIds.put(R.id.mapContainer, 3);
        sViewsWithIds.put(R.id.floatingOrderLocation, 4);
        sViewsWithIds.put(R.id.toolbarWidget, 5);
        sViewsWithIds.put(R.id.bottomSheetCoordinator, 6);
        sViewsWithIds.put(R.id.bottomSheetContainer, 7);
        sViewsWithIds.put(R.id.crossSellContainer, 8);
        sViewsWithIds.put(R.id.crossSellWidget, 9);
        sViewsWithIds.put(R.id.swipeUpArea, 10);
        sViewsWithIds.put(R.id.layoutHandle, 11);
        sViewsWithIds.put(R.id.label, 12);
        sViewsWithIds.put(R.id.clWarningNoDestination, 13);
        sViewsWithIds.put(R.id.iconWarningNoDestination, 14);
        sViewsWithIds.put(R.id.tvWarningNoDestination, 15);
        sViewsWithIds.put(R.id.layoutIndicatorSwipeUp, 16);
        sViewsWithIds.put(R.id.actionContainer, 17);
        sViewsWithIds.put(R.id.toastBoxWidget, 18);
        sViewsWithIds.put(R.id.subscriptionOrderConfirmationBannerWidget, 19);
        sViewsWithIds.put(R.id.actionBottomWidget, 20);
        sViewsWithIds.put(R.id.orderScheduleWidget, 21);
        sViewsWithIds.put(R.id.btnOrder, 22);
        sViewsWithIds.put(R.id.tvOneDriverNote, 23);
        sViewsWithIds.put(R.id.layoutLoading, 24);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 9
     * alone. Every later read and write of this field happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Builds the bindings array from the inflated view tree and hands it to the constructor below.
     */
    public RideConfirmationFragmentBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 25 is the length of the bindings array: slots 0 through 24, the highest being
        // layoutLoading at 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array already filled by mapBindings; each index read here must agree with a
     * slot in sViewsWithIds or with one of slots 0 to 2.
     */
    public RideConfirmationFragmentBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching cases 0 to 7 in onFieldChange and the
        // registration slots used in executeBindings. Views are passed by position and several
        // share a type, so a swapped index still compiles but binds the wrong view.
        super(bindingComponent, root, 8
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.zalnelin.bluebird.ui.widgets.BottomInformationWidget) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
                , (com.zalnelin.bluebird.ui.widgets.ButtonOrderWidget) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[8]
                , (com.zalnelin.bluebird.ui.widgets.CrossSellWidget) bindings[9]
                , (com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget) bindings[1]
                , (com.zalnelin.bluebird.ui.widgets.FloatingOrderLocationWidget) bindings[4]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.Button) bindings[21]
                , (com.zalnelin.bluebird.ui.widgets.SubscriptionOrderConfirmationBannerWidget) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.zalnelin.bluebird.ui.widgets.ToastBoxWidget) bindings[18]
                , (com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget) bindings[5]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[15]
                , (android.widget.FrameLayout) bindings[24]
        );
        // The two widgets and the root are the only views written by the binding pass; their tags
        // are reset to null once they have been mapped.
        this.bottomInformationWidget.setTag(null);
        this.fleetListWidget.setTag(null);
        // Slot 0 is the layout root, which has no entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first full pass, so both widgets receive values even before a view model
        // is set; with no view model they get nulls and false flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; this loses nothing because
                // bit 9 falls inside every mask executeBindings tests (0x3ff, 0x301 and 0x3fe),
                // and the next pass refreshes everything.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 and bit 9 from invalidateAll, means a binding
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationViewModel ViewModelBinding) {
        // Only the dirty bit is written under the lock; the field itself is assigned before it.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Bit 8 lies in both 0x301 and 0x3fe, so a new view model makes the next pass re-read
            // every LiveData and re-register all eight observers.
            mDirtyFlags |= 0x100L;
        }
        // Notifies property observers of this binding under id 16 before the rebind is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding variable is handled; any other id leaves all state untouched
        // and returns false. A non-null object of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // slot n sets dirty bit 1 << n; for example a tripPurpose change arrives as slot 3 and
        // sets 0x8. A true result tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingFleetListWidgetParam((com.zalnelin.bluebird.utils.ProLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelBindingIsBottomInformationLoading((com.zalnelin.bluebird.utils.ProLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelBindingPaymentMethod((com.zalnelin.bluebird.utils.ProLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelBindingTripPurpose((com.zalnelin.bluebird.utils.ProLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelBindingShowPaymentWarning((com.zalnelin.bluebird.utils.ProLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelBindingIsSustainabilityFundShow((com.zalnelin.bluebird.utils.ProLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelBindingIsSustainabilityFundActive((com.zalnelin.bluebird.utils.ProLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelBindingIs4DigitsPaymentMethodDisplay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slot numbers outside 0 to 7 are ignored and report no change.
        return false;
    }
    private boolean onChangeViewModelBindingFleetListWidgetParam(com.zalnelin.bluebird.utils.ProLiveData ViewModelBindingFleetListWidgetParam, int fieldId) {
        // Only field id 0 marks bit 0 dirty; any other id is ignored and returns false. The
        // handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingIsBottomInformationLoading(com.zalnelin.bluebird.utils.ProLiveData ViewModelBindingIsBottomInformationLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingPaymentMethod(com.zalnelin.bluebird.utils.ProLiveData ViewModelBindingPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingTripPurpose(com.zalnelin.bluebird.utils.ProLiveData ViewModelBindingTripPurpose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingShowPaymentWarning(com.zalnelin.bluebird.utils.ProLiveData ViewModelBindingShowPaymentWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike most handlers this one and the next are public final, but the body is the same, here
     * setting bit 5 (0x20).
     */
    public final boolean onChangeViewModelBindingIsSustainabilityFundShow(com.zalnelin.bluebird.utils.ProLiveData ViewModelBindingIsSustainabilityFundShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBindingIsSustainabilityFundActive(com.zalnelin.bluebird.utils.ProLiveData ViewModelBindingIsSustainabilityFundActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingIs4DigitsPaymentMethodDisplay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIs4DigitsPaymentMethodDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single view model even if
        // setViewModelBinding runs meanwhile.
        com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationViewModel viewModelBinding = mViewModelBinding;
        // These locals keep their null or false defaults whenever the view model or a LiveData is
        // null, and reach the widgets that way.
        java.lang.String viewModelTripPurpose = null;
        boolean ViewModelTripPurposeIsRequiredViewModelZero = false;
        boolean viewModelShowPaymentWarningGetValueViewModelZero = false;
        java.lang.Boolean viewModelIsSustainabilityFundActiveGetValue = null;
        com.zalnelin.bluebird.data.payment.models.PaymentMethod viewModelPaymentMethodGetValue = null;
        boolean viewModelIs4DigitsPaymentMethodDisplayGetValueViewModelZero = false;
        boolean viewModelIsSustainabilityFundShowGetValueViewModelZero = false;
        java.lang.Boolean viewModelIs4DigitsPaymentMethodDisplayGetValue = null;
        java.lang.Boolean viewModelIsSustainabilityFundShowGetValue = null;
        java.lang.Boolean viewModelShowPaymentWarningGetValue = null;
        com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget.RideFleetListWidgetParam viewModelBindingFleetListWidgetParamGetValue = null;
        androidx.lifecycle.LiveData ViewModelIs4DigitsPaymentMethodDisplay = null;
        java.lang.Boolean viewModelBottomInformationLoading = null;
        androidx.lifecycle.LiveData ViewModelPaymentMethod = null;
        androidx.lifecycle.LiveData ViewModelIsSustainabilityFundShow = null;
        androidx.lifecycle.LiveData ViewModelTripPurpose = null;
        boolean viewModelIsSustainabilityFundActiveGetValueViewModelZero = false;
        androidx.lifecycle.LiveData ViewModelShowPaymentWarning = null;
        androidx.lifecycle.LiveData ViewModelIsSustainabilityFundActive = null;
        androidx.lifecycle.LiveData ViewModelIsBottomInformationLoading = null;
        androidx.lifecycle.LiveData ViewModelBindingFleetListWidgetParam = null;

        // 0x3ff is the union of all ten bits; the two inner masks each select one group.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is bits 0, 8 and 9: the fleet list parameter changed, the view model changed,
            // or a full invalidation was requested.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModelBinding != null) {
                        // read viewModelBinding.fleetListWidgetParam
                        ViewModelBindingFleetListWidgetParam = viewModelBinding.getFleetListWidgetParam();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always observes
                    // the current view model's LiveData; with a null argument the previous
                    // observer for the slot is removed.
                    updateLiveDataRegistration(0, ViewModelBindingFleetListWidgetParam);


                    if (ViewModelBindingFleetListWidgetParam != null) {
                        // read viewModelBinding.fleetListWidgetParam.getValue()
                        viewModelBindingFleetListWidgetParamGetValue = (com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget.RideFleetListWidgetParam) ViewModelBindingFleetListWidgetParam.getValue();
                    }
            }
            // 0x3fe is bits 1 to 9, so any of the seven bottom-information fields, a new view
            // model or a full invalidation re-reads all seven together. For example a tripPurpose
            // change gives 0x8 & 0x3fe = 0x8 but 0x8 & 0x301 = 0, so the fleet list is left alone.
            if ((dirtyFlags & 0x3feL) != 0) {

                    // isTripPurposeRequired is read as a plain boolean with no observer, so a
                    // change in it reaches the widget only when some bit in 0x3fe triggers this
                    // block.
                    if (viewModelBinding != null) {
                        // read viewModelBinding.isBottomInformationLoading
                        ViewModelIsBottomInformationLoading = viewModelBinding.isBottomInformationLoading();
                        // read viewModelBinding.paymentMethod
                        ViewModelPaymentMethod = viewModelBinding.getPaymentMethod();
                        // read viewModelBinding.tripPurpose
                        ViewModelTripPurpose = viewModelBinding.getTripPurpose();
                        // read viewModelBinding.showPaymentWarning
                        ViewModelShowPaymentWarning = viewModelBinding.getShowPaymentWarning();
                        // read viewModelBinding.isSustainabilityFundShow
                        ViewModelIsSustainabilityFundShow = viewModelBinding.isSustainabilityFundShow();
                        // read viewModelBinding.isSustainabilityFundActive
                        ViewModelIsSustainabilityFundActive = viewModelBinding.isSustainabilityFundActive();
                        // read viewModelBinding.isTripPurposeRequired
                        ViewModelTripPurposeIsRequiredViewModelZero = viewModelBinding.isTripPurposeRequired();
                        // read viewModelBinding.is4DigitsPaymentMethodDisplay
                        ViewModelIs4DigitsPaymentMethodDisplay = viewModelBinding.is4DigitsPaymentMethodDisplay();
                    }
                    // Slots 1 to 7 here must stay in step with the onFieldChange cases; each call
                    // moves the observer for its slot to the LiveData just read.
                    updateLiveDataRegistration(1, ViewModelIsBottomInformationLoading);
                    updateLiveDataRegistration(2, ViewModelPaymentMethod);
                    updateLiveDataRegistration(3, ViewModelTripPurpose);
                    updateLiveDataRegistration(4, ViewModelShowPaymentWarning);
                    updateLiveDataRegistration(5, ViewModelIsSustainabilityFundShow);
                    updateLiveDataRegistration(6, ViewModelIsSustainabilityFundActive);
                    updateLiveDataRegistration(7, ViewModelIs4DigitsPaymentMethodDisplay);


                    // The loading flag is kept as a boxed Boolean and handed on as such, so the
                    // widget can receive null; the four flags below are unboxed to false instead.
                    if (ViewModelIsBottomInformationLoading != null) {
                        // read viewModelBinding.isBottomInformationLoading.getValue()
                        viewModelBottomInformationLoading = (java.lang.Boolean) ViewModelIsBottomInformationLoading.getValue();
                    }

                    // Stays null when there is no view model or the LiveData holds no value.
                    if (ViewModelPaymentMethod != null) {
                        // read viewModelBinding.paymentMethod.getValue()
                        viewModelPaymentMethodGetValue = (com.zalnelin.bluebird.data.payment.models.PaymentMethod) ViewModelPaymentMethod.getValue();
                    }
                    if (ViewModelTripPurpose != null) {
                        // read viewModelBinding.tripPurpose.getValue()
                        viewModelTripPurpose = (java.lang.String) ViewModelTripPurpose.getValue();
                    }
                    if (ViewModelShowPaymentWarning != null) {
                        // read viewModelBinding.showPaymentWarning.getValue()
                        viewModelShowPaymentWarningGetValue = (java.lang.Boolean) ViewModelShowPaymentWarning.getValue();
                    }
                    if (ViewModelIsSustainabilityFundShow != null) {
                        // read viewModelBinding.isSustainabilityFundShow.getValue()
                        viewModelIsSustainabilityFundShowGetValue = (java.lang.Boolean) ViewModelIsSustainabilityFundShow.getValue();
                    }
                    if (ViewModelIsSustainabilityFundActive != null) {
                        // read viewModelBinding.isSustainabilityFundActive.getValue()
                        viewModelIsSustainabilityFundActiveGetValue = (java.lang.Boolean) ViewModelIsSustainabilityFundActive.getValue();
                    }
                    if (ViewModelIs4DigitsPaymentMethodDisplay != null) {
                        // read viewModelBinding.is4DigitsPaymentMethodDisplay.getValue()
                        viewModelIs4DigitsPaymentMethodDisplayGetValue = (java.lang.Boolean) ViewModelIs4DigitsPaymentMethodDisplay.getValue();
                    }

                    // unbox the values, null becomes false
                    viewModelShowPaymentWarningGetValueViewModelZero = ViewDataBinding.safeUnbox(viewModelShowPaymentWarningGetValue);
                    viewModelIsSustainabilityFundShowGetValueViewModelZero = ViewDataBinding.safeUnbox(viewModelIsSustainabilityFundShowGetValue);
                    viewModelIsSustainabilityFundActiveGetValueViewModelZero = ViewDataBinding.safeUnbox(viewModelIsSustainabilityFundActiveGetValue);
                    viewModelIs4DigitsPaymentMethodDisplayGetValueViewModelZero = ViewDataBinding.safeUnbox(viewModelIs4DigitsPaymentMethodDisplayGetValue);
            }
        }
        // Tested after the read block with the same mask, so the widget is updated exactly when
        // its inputs were re-read in this pass.
        if ((dirtyFlags & 0x3feL) != 0) {

                // With no view model this passes null for trip purpose, payment method and loading
                // and false for every boolean. The icon resource and the add-payment title string
                // are resolved from the widget's resources on every call.
                com.zalnelin.bluebird.ui.widgets.BottomInformationWidget.WidgetBindingAdapter.setTripPurpose(this.bottomInformationWidget, viewModelTripPurpose, ViewModelTripPurposeIsRequiredViewModelZero, viewModelPaymentMethodGetValue, viewModelShowPaymentWarningGetValueViewModelZero, viewModelBottomInformationLoading, viewModelIs4DigitsPaymentMethodDisplayGetValueViewModelZero, R.drawable.ic_payment_type_none, this.bottomInformationWidget.getResources().getString(R.string.add_payment_title), viewModelIsSustainabilityFundShowGetValueViewModelZero, viewModelIsSustainabilityFundActiveGetValueViewModelZero);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // Receives null when the view model or its LiveData is null or the LiveData holds
                // no value.
                com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget.WidgetBindingAdapter.bindWidget(this.fleetListWidget, viewModelBindingFleetListWidgetParamGetValue);
        }
    }
}
// flag mapping
//flag 0 (0x1L): viewModelBinding.fleetListWidgetParam
//flag 1 (0x2L): viewModelBinding.isBottomInformationLoading
//flag 2 (0x4L): viewModelBinding.paymentMethod
//flag 3 (0x8L): viewModelBinding.tripPurpose
//flag 4 (0x10L): viewModelBinding.showPaymentWarning
//flag 5 (0x20L): viewModelBinding.isSustainabilityFundShow
//flag 6 (0x40L): viewModelBinding.isSustainabilityFundActive
//flag 7 (0x80L): viewModelBinding.is4DigitsPaymentMethodDisplay
//flag 8 (0x100L): viewModelBinding
//flag 9 (0x200L): null
//flag mapping end
