/*
 * Binds the subscription detail layout to its view model and keeps the bottom information widget
 * in step with five LiveData values. Construction maps the inflated views into 16 slots, hands
 * them to the base class, then marks everything dirty. Changes arrive as bits in mDirtyFlags,
 * either from the view-model setter or from LiveData observers routed through onFieldChange.
 * executeBindings takes and clears those bits under the lock, reads the current values,
 * re-registers the observers and passes the result to a single binding adapter call.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailViewModel;

public class SubscriptionDetailFragmentBindingImpl extends SubscriptionDetailFragmentBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the
     * bottom information widget, which is found through its binding tag rather than an id. That is
     * why numbering here starts at 2 and runs to 15.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.topInfoWidget, 5);
        sViewsWithIds.put(R.id.thinDivider, 6);
        sViewsWithIds.put(R.id.tvBenefit, 7);
        sViewsWithIds.put(R.id.rvBenefit, 8);
        sViewsWithIds.put(R.id.tvTermAndConditionTitle, 9);
        sViewsWithIds.put(R.id.webViewTnc, 10);
        sViewsWithIds.put(R.id.bottomActionContainer, 11);
        sViewsWithIds.put(R.id.toastBoxWidget, 12);
        sViewsWithIds.put(R.id.buttonContainer, 13);
        sViewsWithIds.put(R.id.btnPay, 14);
        sViewsWithIds.put(R.id.btnAction, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * The slot count of 16 must cover every index used above (0 through 15), or mapBindings would
     * have nowhere to place the highest-numbered views.
     */
    public SubscriptionDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SubscriptionDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observed LiveData, matching the registration indices 0 to 4
        // used in executeBindings. Each array index cast here must agree with sViewsWithIds, for
        // example btnPay is slot 14 in both places.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.BottomInformationWidget) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.ToastBoxWidget) bindings[12]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.SubscriptionTopInfoWidget) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.webkit.WebView) bindings[10]
            );
        // Clears the binding tag that mapBindings used to find this widget, so the tag does not
        // linger once the view is bound.
        this.bottomInformationWidget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be recovered from the view.
        setRootTag(root);
        // Marks every expression dirty, so the first pass fills the widget even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs in 0x40, the bit for everything. Any bits cleared this way are
        // covered, because 0x40 falls inside the 0x7f mask that executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings for a later frame instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a change has been recorded that executeBindings has not yet
        // consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable SubscriptionDetailViewModel ViewModelBinding) {
        // The field is written before the flag so that a pass triggered by this call reads the new
        // model.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Bit 0x20 records that the model itself changed. The next pass then re-reads every
            // LiveData from it and moves the observers over to the new instances.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that bindable property id 16 changed, then asks for a
        // rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding variable is known. For any other id the method returns false
        // and the value is ignored. A value of the wrong type fails at the cast.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((SubscriptionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading flag, 1 payment
        // method, 2 trip purpose, 3 payment warning, 4 card-digits flag. Unknown slots return
        // false, which means nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingIsBottomInformationLoading((com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingPaymentMethod((androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingTripPurpose((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingShowPaymentWarning((com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingIs4DigitsPaymentMethodDisplay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed. It sets bit 0x1 and returns true so the
     * base class requests a rebind. Every handler below follows the same pattern with its own bit.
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
    /**
     * Payment method changes set bit 0x2. For example, a new value leads to onFieldChange(1,
     * liveData, 0), which sets 0x2. The next pass sees 0x2 & 0x7f != 0 and recomputes every
     * argument of the adapter call.
     */
    private boolean onChangeViewModelBindingPaymentMethod(androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod> ViewModelBindingPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Trip purpose changes set bit 0x4.
     */
    private boolean onChangeViewModelBindingTripPurpose(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingTripPurpose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Payment warning changes set bit 0x8.
     */
    private boolean onChangeViewModelBindingShowPaymentWarning(com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> ViewModelBindingShowPaymentWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes to the card-digits display flag set bit 0x10.
     */
    private boolean onChangeViewModelBindingIs4DigitsPaymentMethodDisplay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIs4DigitsPaymentMethodDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that lands during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelBindingIsTripPurposeRequired = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindingTripPurpose = null;
        java.lang.Boolean viewModelBindingIsBottomInformationLoadingGetValue = false;
        com.zalnelin.bluebird.data.payment.models.PaymentMethod viewModelBindingPaymentMethodGetValue = null;
        com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> viewModelBindingIsBottomInformationLoading = null;
        java.lang.Boolean viewModelBindingShowPaymentWarningGetValue = false;
        java.lang.String viewModelBindingTripPurposeGetValue = null;
        androidx.lifecycle.MutableLiveData<com.zalnelin.bluebird.data.payment.models.PaymentMethod> viewModelBindingPaymentMethod = null;
        java.lang.Boolean viewModelBindingIs4DigitsPaymentMethodDisplayGetValue = false;
        com.zalnelin.bluebird.utils.ProLiveData<java.lang.Boolean> viewModelBindingShowPaymentWarning = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindingIs4DigitsPaymentMethodDisplay = null;
        com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailViewModel viewModelBinding = mViewModelBinding;

        // The mask 0x7f covers bits 0 to 6, so any single dirty bit causes every value to be
        // recomputed. All of them feed the same adapter call.
        if ((dirtyFlags & 0x7fL) != 0) {


                // With a null model every LiveData stays null, the required flag stays false, and
                // each value read below falls back to null.
                if (viewModelBinding != null) {
                    // read viewModelBinding.isTripPurposeRequired
                    viewModelBindingIsTripPurposeRequired = viewModelBinding.isTripPurposeRequired();
                    // read viewModelBinding.isBottomInformationLoading
                    viewModelBindingIsBottomInformationLoading = viewModelBinding.isBottomInformationLoading();
                    // read viewModelBinding.paymentMethod
                    viewModelBindingPaymentMethod = viewModelBinding.getPaymentMethod();
                    // read viewModelBinding.tripPurpose
                    viewModelBindingTripPurpose = viewModelBinding.getTripPurpose();
                    // read viewModelBinding.showPaymentWarning
                    viewModelBindingShowPaymentWarning = viewModelBinding.getShowPaymentWarning();
                    // read viewModelBinding.is4DigitsPaymentMethodDisplay
                    viewModelBindingIs4DigitsPaymentMethodDisplay = viewModelBinding.is4DigitsPaymentMethodDisplay();
                }


                // read viewModelBinding.isBottomInformationLoading.getValue()
                viewModelBindingIsBottomInformationLoadingGetValue = viewModelBindingIsBottomInformationLoading != null ? viewModelBindingIsBottomInformationLoading.getValue() : null;
                // read viewModelBinding.paymentMethod.getValue()
                viewModelBindingPaymentMethodGetValue = viewModelBindingPaymentMethod != null ? viewModelBindingPaymentMethod.getValue() : null;
                // read viewModelBinding.tripPurpose.getValue()
                viewModelBindingTripPurposeGetValue = viewModelBindingTripPurpose != null ? viewModelBindingTripPurpose.getValue() : null;
                // read viewModelBinding.showPaymentWarning.getValue()
                viewModelBindingShowPaymentWarningGetValue = viewModelBindingShowPaymentWarning != null ? viewModelBindingShowPaymentWarning.getValue() : null;
                // read viewModelBinding.is4DigitsPaymentMethodDisplay.getValue()
                viewModelBindingIs4DigitsPaymentMethodDisplayGetValue = viewModelBindingIs4DigitsPaymentMethodDisplay != null ? viewModelBindingIs4DigitsPaymentMethodDisplay.getValue() : null;
            // Each call links a slot to the LiveData just read. When the model changes, the slot
            // moves to the new instance. A null argument leaves the slot with nothing to observe.
            updateLiveDataRegistration(0, viewModelBindingIsBottomInformationLoading);
            updateLiveDataRegistration(1, viewModelBindingPaymentMethod);
            updateLiveDataRegistration(2, viewModelBindingTripPurpose);
            updateLiveDataRegistration(3, viewModelBindingShowPaymentWarning);
            updateLiveDataRegistration(4, viewModelBindingIs4DigitsPaymentMethodDisplay);
        // safeUnbox turns a null Boolean into false, so the adapter gets false for the warning and
        // digits flags when there is no model or no value.
        viewModelBindingShowPaymentWarningGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingShowPaymentWarningGetValue);
        viewModelBindingIs4DigitsPaymentMethodDisplayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIs4DigitsPaymentMethodDisplayGetValue);
        }
        // Tested with the same mask as above, so the adapter runs whenever any value was
        // recomputed, including the first pass after invalidateAll.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The adapter receives the trip purpose, payment and loading values plus a fixed add
            // icon, the payment label string from the widget's resources, and two fixed false
            // arguments.
            com.zalnelin.bluebird.ui.widgets.BottomInformationWidget.WidgetBindingAdapter.setTripPurpose(this.bottomInformationWidget, viewModelBindingTripPurposeGetValue, viewModelBindingIsTripPurposeRequired, viewModelBindingPaymentMethodGetValue, viewModelBindingShowPaymentWarningGetValue, viewModelBindingIsBottomInformationLoadingGetValue, viewModelBindingIs4DigitsPaymentMethodDisplayGetValue, com.zalnelin.bluebird.R.drawable.ic_add_orange_color, this.bottomInformationWidget.getResources().getString(R.string.subscription_detail_payment), false, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.isBottomInformationLoading
        flag 1 (0x2L): viewModelBinding.paymentMethod
        flag 2 (0x4L): viewModelBinding.tripPurpose
        flag 3 (0x8L): viewModelBinding.showPaymentWarning
        flag 4 (0x10L): viewModelBinding.is4DigitsPaymentMethodDisplay
        flag 5 (0x20L): viewModelBinding
        flag 6 (0x40L): null
    flag mapping end*/
}
