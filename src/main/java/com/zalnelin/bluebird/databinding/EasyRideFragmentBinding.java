/*
 * Abstract binding for the easy ride screen, holding fourteen view references, from layouts and
 * buttons to app widgets such as the destination input, banner, toast box and toolbar, plus the
 * bound EasyRideViewModel. A subclass passes the views through the constructor in parameter order,
 * together with its count of observed fields. It also implements setViewModelBinding, which stores
 * the view model and schedules the pass that pushes its values into the widgets.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.easyride.EasyRideViewModel;
import com.zalnelin.bluebird.ui.widgets.BottomInformationWidget;
import com.zalnelin.bluebird.ui.widgets.CharmToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.CovidTongueWidget;
import com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.EasyRideEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.SubscriptionOrderConfirmationBannerWidget;
import com.zalnelin.bluebird.ui.widgets.ToastBoxWidget;
import com.zalnelin.bluebird.ui.widgets.easyridebanner.EasyRideBannerWidget;

public abstract class EasyRideFragmentBinding extends ViewDataBinding {
    public final LinearLayout bottomActionContainer;
    public final BottomInformationWidget bottomInformationWidget;
    public final ConstraintLayout bottomSheetContainer;
    public final Button btnCheckTaxiNumber;
    public final Button btnGetPasscodeNumber;
    public final LinearLayout buttonContainer;
    public final CovidTongueWidget covidTongueWidget;
    public final DestinationEditTextWidget destinationEditText;
    public final EasyRideBannerWidget easyRideBannerWidget;
    public final EasyRideEditTextWidget etEasyRide;
    public final LinearLayout inputContainer;
    public final SubscriptionOrderConfirmationBannerWidget subscriptionOrderConfirmationBannerWidget;
    public final ToastBoxWidget toastBoxWidget;
    public final CharmToolbarWidget toolbarWidget;
    /**
     * Holds the last model given to setViewModelBinding; it is null until the first call, and the
     * subclass then binds default values.
     */
    public EasyRideViewModel mViewModelBinding;

    public EasyRideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomActionContainer, BottomInformationWidget bottomInformationWidget, ConstraintLayout bottomSheetContainer
        , Button btnCheckTaxiNumber, Button btnGetPasscodeNumber, LinearLayout buttonContainer, CovidTongueWidget covidTongueWidget
        , DestinationEditTextWidget destinationEditText, EasyRideBannerWidget easyRideBannerWidget, EasyRideEditTextWidget etEasyRide
        , LinearLayout inputContainer, SubscriptionOrderConfirmationBannerWidget subscriptionOrderConfirmationBannerWidget, ToastBoxWidget toastBoxWidget
        , CharmToolbarWidget toolbarWidget) {
        // _localFieldCount is the number of observable slots the subclass tracks; the concrete
        // binding passes 7, one per LiveData it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomActionContainer = bottomActionContainer;
        this.bottomInformationWidget = bottomInformationWidget;
        this.bottomSheetContainer = bottomSheetContainer;
        this.btnCheckTaxiNumber = btnCheckTaxiNumber;
        this.btnGetPasscodeNumber = btnGetPasscodeNumber;
        this.buttonContainer = buttonContainer;
        this.covidTongueWidget = covidTongueWidget;
        this.destinationEditText = destinationEditText;
        this.easyRideBannerWidget = easyRideBannerWidget;
        this.etEasyRide = etEasyRide;
        this.inputContainer = inputContainer;
        this.subscriptionOrderConfirmationBannerWidget = subscriptionOrderConfirmationBannerWidget;
        this.toastBoxWidget = toastBoxWidget;
        this.toolbarWidget = toolbarWidget;
    }

    /**
     * Implementations store the model in mViewModelBinding and request a rebind; the views change
     * on the next executeBindings pass, not inside this call.
     */
    public abstract void setViewModelBinding(EasyRideViewModel easyRideConfirmationViewModel);

}
