package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.location.Location
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragmentDirections
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletFragment
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletParam
import com.zalnelin.bluebird.ui.widgets.ride.PriceTypeTab
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showModalDoubleOrderActive
import com.zalnelin.bluebird.utils.extension.showModalTimeZoneInfo
import com.zalnelin.bluebird.utils.extension.showNotesToDriverModal
import com.zalnelin.bluebird.utils.extension.showPromoLocationChangeBottomSheet
import com.zalnelin.bluebird.utils.extension.showPromoLocationListDialog
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.toLatLng

class RideConfirmationFragment : BasePage() {
    companion object {
        /**
         * Held in the companion, so a single value is shared by every instance. It starts empty.
         */
        var idPaymentFailedPreAuth = ""

        /**
         * Resets the promo code and opens the set-on-map page for the drop off
         *
         * @param data drop off place model
         */
        private fun RideConfirmationFragment.pickupReadyDropOffSelected(data: MPLData?) {
            // The promo code is reset before the drop off can change.
            resetPromoCode()
            actionToSetOnMapFragment(MPLPlaceType.DROP_OFF, data)
        }

        /**
         * Switches pickup and drop off. When a mandatory promo location does not cover
         * the new locations, lets the user pick a promo location or continue without the promo.
         *
         * @param pickup new pickup place model
         * @param dropOff new drop off place model
         */
        private fun RideConfirmationFragment.pickupReadyLocationSwitched(
            pickup: MPLData?,
            dropOff: MPLData?
        ) {
            // Set before any branch, so it is already true when the switch waits on the promo
            // location sheet and when the user picks a promo location there instead of switching.
            isUpdateLocationFromSwitch = true
            // A mandatory type of 0 means the promo sets no location rule, so the switch is
            // applied without a coverage check.
            if (PromoUtils.promoLocationMandatoryType == 0) {
                viewModel.updatePickupAndDropOffBySwitch(pickup, dropOff)
            } else {
                if (PromoUtils.isLocationCoverage(pickup, dropOff)) {
                    viewModel.updatePickupAndDropOffBySwitch(pickup, dropOff)
                } else {
                    showPromoLocationChangeBottomSheet(
                        isChooseTheMandatoryLocation = {
                            when (PromoUtils.promoLocationMandatoryType) {
                                1 -> {
                                    showPromoLocationListDialog(
                                        PromoLocationListParam(
                                            mpl = PromoUtils.promoLocation?.pickupAreaList,
                                            title = getString(R.string.promo_location_pickup)
                                        ),
                                        listener = { newPickUpLocation, _ ->
                                            handlePromoLocationSelected(
                                                newPickUpLocation = newPickUpLocation,
                                                newDropOff = null,
                                                placeType = MPLPlaceType.PICKUP,
                                                newPickUpSelectedLocation = null
                                            )
                                        }
                                    )
                                }
                                2 -> {
                                    // change the drop off
                                    showPromoLocationListDialog(
                                        PromoLocationListParam(
                                            listDestination = PromoUtils.promoLocation?.destinationAreaList,
                                            title = getString(R.string.promo_location_destination)
                                        ),
                                        listener = { _, newDropOff ->
                                            handlePromoLocationSelected(
                                                newPickUpLocation = null,
                                                newDropOff = newDropOff,
                                                placeType = MPLPlaceType.DROP_OFF,
                                                newPickUpSelectedLocation = null
                                            )
                                        }
                                    )
                                }
                                // Type 3 offers the pickup list like type 1 but passes a null
                                // place type. Any type other than 1, 2 or 3 makes this callback do
                                // nothing.
                                3 -> {
                                    showPromoLocationListDialog(
                                        PromoLocationListParam(
                                            mpl = PromoUtils.promoLocation?.pickupAreaList,
                                            title = getString(R.string.promo_location_pickup)
                                        ),
                                        listener = { newPickUpLocation, _ ->
                                            handlePromoLocationSelected(
                                                newPickUpLocation = newPickUpLocation,
                                                newDropOff = null,
                                                placeType = null,
                                                newPickUpSelectedLocation = null
                                            )
                                        }
                                    )
                                }
                            }

                        },
                        isCancelOrContinue = {
                            resetPromoCode()
                            viewModel.updatePickupAndDropOffBySwitch(pickup, dropOff)
                        }
                    )
                }
            }


        }

        /**
         * Opens the notes to driver modal, or the set-on-map page for the pickup
         *
         * @param data pickup place model
         * @param isNotesToDriverFocused whether the notes to driver were selected
         */
        private fun RideConfirmationFragment.pickupReadyNotesOrPickup(
            data: MPLData?,
            isNotesToDriverFocused: Boolean
        ) {
            // The notes modal gets empty strings when the notes, name or address are null, so it
            // never receives null.
            if (isNotesToDriverFocused) {
                showNotesToDriverModal(
                    notesToDriver = PreOrder.get().getNoteToDriver() ?: "",
                    title = data?.takeName() ?: "",
                    addressPickUp = data?.takeAddress() ?: "",
                    placeType = MPLPlaceType.PICKUP,
                    listener = this::setNotesToDriver
                )
            } else {
                // Receives the same focus flag, which is always false in this branch.
                actionToSetOnMapFragment(
                    MPLPlaceType.PICKUP,
                    data,
                    isNotesToDriverFocused
                )
            }
        }
    }

    var isUpdateLocationFromSwitch: Boolean = false

    var infoOutletLink: String? = null

    var isFirstInitBanner: Boolean = false

    var rideFlowFragment: RideFlowFragment? = null

    fun actionToInfoOutlet() {
        // Does nothing while no info outlet link is set.
        infoOutletLink?.let { url ->

            showDialogWidget(
                WebViewInfoOutletFragment.newInstance(
                    WebViewInfoOutletParam(
                        titlePage = getString(R.string.info_outlet_webview_title),
                        icon = R.drawable.ic_close_button_gray,
                        isCloseEnabled = true,
                        link = url,
                        isJavaScriptEnabled = true,
                        isDomStorageEnabled = true
                    ).apply {
                        // Each page load result is passed on for tracking, whether it succeeded or
                        // failed.
                        setOnLoadWebResponse { isSuccess, errorMessage ->
                            viewModel.trackInfoOutletWebPageStatusEventEvent(
                                isSuccess,
                                errorMessage
                            )
                        }
                    }
                )
            )
        }
    }

    internal fun setNotesToDriver(notesToDriver: String) {
        viewModel.updateNotesToDriver(notesToDriver)
        binding.floatingOrderLocation.setNotesToDriver(notesToDriver, CategoryEnum.RIDE)
        // Empty notes still update the view model and the widget. Only the snackbar is skipped,
        // and it is also skipped when isSafe() is false.
        if (notesToDriver.isNotEmpty() && isSafe()) {
            showSuccessSnackbar(getString(R.string.order_notes_to_driver_added))
        }
    }

    override fun refreshPage(result: Boolean) {

        // Refreshes the order form, the schedule picker and the flight number toolbar
        binding.apply {
            toastBoxWidget.setMessage(viewModel.toastBoxMessage())
            btnOrder.setEnable(viewModel.isFormComplete())
            setButtonOrderText()
            renderSchedulePicker()
            // The estimated fare tooltip is handled only while isFirstInitBanner is true.
            if (isFirstInitBanner) {
                handleTooltipEstimatedFare(null)
            }

            // Three toolbar states: airport transfer inside an airport area shows the flight
            // number button as (true, true), airport transfer elsewhere as (false, true), and any
            // other service hides it and blanks the value.
            if (PreOrder.get().serviceTypeBundle?.serviceType?.isGoldenBirdAirportTransfer.orFalse() && (PreOrder.get().serviceArea?.isAirport.orFalse())
            ) {
                toolbarWidget.setAddFlightNumberButtonVisibility(
                    viewModel.flightNumber,
                    true,
                    true
                )
                toolbarWidget.setFlightNumberValue(viewModel.flightNumber)
            } else if (PreOrder.get().serviceTypeBundle?.serviceType?.isGoldenBirdAirportTransfer.orFalse()) {
                toolbarWidget.setAddFlightNumberButtonVisibility(
                    viewModel.flightNumber,
                    false,
                    true
                )
                toolbarWidget.setFlightNumberValue(viewModel.flightNumber)
            } else {
                toolbarWidget.setAddFlightNumberButtonVisibility(
                    viewModel.flightNumber,
                    false,
                    false
                )
                toolbarWidget.setFlightNumberValue("")
            }
        }

    }

    fun onNoDestinationInfo() {
        viewModel.checkMinimumFareOrder()
    }

    fun handleCheckHaveActiveOrder(totalData: Int) {
        // A count of 0 means no active order, so no modal is shown. "Negative" keeps the user here
        // and re-validates the order button. "Positive" opens the orders tab on the main page.
        if (totalData != 0) {
            showModalDoubleOrderActive(
                negative = {
                    dismissBottomSheetWidget()
                    validateButtonOrder()

                },
                positive = {
                    findParentNavController()?.navigateSlideHorizontal(
                        RideFlowFragmentDirections.actionToMainFragment(
                            MainParam(navigationId = NavigationEnum.ORDER)
                        )
                    )
                }
            )
        }
    }

    internal fun handleModalTimezoneInfo() {
        // The multiple action button reloads the active order. The single action button only
        // dismisses the sheet.
        showModalTimeZoneInfo(
            multipleActionListener = {
                viewModel.getActiveOrder()
            },
            singleActionListener = {
                dismissBottomSheetWidget()
            }
        )
    }


    fun handleActionButtonOrder(isExecute: Boolean?) {
        // A null isExecute is treated as false.
        if (isExecute.orFalse()) {
            validateButtonOrder()
        }
    }

    /**
     * This when is exhaustive, so every new PriceTypeTab entry needs a title here.
     */
    fun fleetGroupTitle(tab: PriceTypeTab) = when (tab) {
        PriceTypeTab.METERED -> getString(R.string.fleet_tab_metered_title)
        PriceTypeTab.FIXED -> getString(R.string.fleet_tab_fixed_title)
        PriceTypeTab.GB_AIRPORT -> getString(R.string.fleet_tab_airport_title)
    }

    internal fun onFleetListSelected(serviceTypeBundle: ServiceTypeBundle) {
        // Cleared before the refreshPage call below, so picking a fleet never reruns the estimated
        // fare tooltip from there.
        isFirstInitBanner = false
        viewModel.getDirections(serviceTypeBundle)

        if (serviceTypeBundle.serviceType?.isGoldenBirdAirportTransfer.orFalse() && PreOrder.get().serviceArea?.isAirport.orFalse()
        ) {
            // Inside an airport area the flight number modal opens as mandatory, but only while no
            // flight number is set yet.
            if (viewModel.flightNumber.isEmpty()) {
                actionToFlightNumberModal(isFlightNumberMandatory = true)
            }
            binding.toolbarWidget.setAddFlightNumberButtonVisibility(
                viewModel.flightNumber,
                true,
                true
            )
            binding.toolbarWidget.setFlightNumberValue(viewModel.flightNumber)
        } else if (serviceTypeBundle.serviceType?.isGoldenBirdAirportTransfer.orFalse()) {
            binding.toolbarWidget.setAddFlightNumberButtonVisibility(
                viewModel.flightNumber,
                false,
                true
            )
            binding.toolbarWidget.setFlightNumberValue(viewModel.flightNumber)
        } else {
            binding.toolbarWidget.setAddFlightNumberButtonVisibility(
                viewModel.flightNumber,
                false,
                false
            )
            binding.toolbarWidget.setFlightNumberValue("")
        }

        // fixed price, golden bird airport transfer or golden bird on demand
        if (serviceTypeBundle.serviceType?.isBluebirdOrSilverbirdFixedPrice.orFalse() ||
            serviceTypeBundle.serviceType?.isGoldenBirdAirportTransfer.orFalse() || serviceTypeBundle.serviceType?.isGoldenBirdOnDemand.orFalse()
        ) {
            // Opened from a favourite, edited or saved location, the drop off is geocoded again
            // for these service types. Nothing happens if the drop off has no coordinate.
            if (
                args.param.isFromFavourite || args.param.from == "EDITED_LOCATION" ||
                args.param.from == "SAVE_LOCATION"
            ) {
                PreOrder.get().dropOffPlaceModel?.takeCoordinate()?.let { coordinate ->
                    viewModel.handleDestinationGeoCode(coordinate)
                }
            }
        }
        // fixed price opened from a saved location
        if (serviceTypeBundle.serviceType?.isBluebirdOrSilverbirdFixedPrice.orFalse() && args.param.from == "SAVE_LOCATION") {
            PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()?.let { latlng ->
                val location = Location("")
                location.latitude = latlng.latitude
                location.longitude = latlng.longitude
                viewModel.handleInitialLocation(location, isRefetchDrop = false)
            }
        }
        // The deep link service type and car type are reset once the user picks a fleet.
        DeepLinkUtils.updateServiceTypeId(0)
        DeepLinkUtils.updateCarType("")
        trackingLastServiceSearch(serviceTypeBundle)
        trackingServiceSelected(serviceTypeBundle)
        trackingChooseFleetListEvent(serviceTypeBundle)
        // The fleet is stored before the info outlet call and refreshPage, so both see the new
        // selection.
        viewModel.updateSelectedFleet(serviceTypeBundle)

        // The info outlet is requested only when a pickup exists. The ride flow's last fetched
        // state is cleared first.
        PreOrder.get().pickupPlaceModel?.let { pickup ->
            rideFlowFragment?.viewModel?.clearLastFetched()

            callInfoOutlet(pickup, serviceTypeBundle.serviceType?.id.orZero())

        }
        refreshPage()
        viewModel.showTooltip(serviceTypeBundle)
        // For a golden bird fleet paid by ECV, the fleet list is loaded again with the nearest
        // payment option enabled.
        if (serviceTypeBundle.isGoldenBird && PreOrder.paymentMethod?.isECV().orFalse()) {
            viewModel.getFleetServiceList(
                isCallNearestPaymentEnable = true
            )
        }
    }

}
