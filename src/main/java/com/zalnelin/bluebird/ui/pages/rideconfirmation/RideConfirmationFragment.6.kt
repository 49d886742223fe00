package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.confirmationpromo.ConfirmationPromoFragment
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationParam
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragmentDirections
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.checkLocationPermission
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDynamicPriceModal
import com.zalnelin.bluebird.utils.extension.showPromoLocationChangeBottomSheet
import com.zalnelin.bluebird.utils.extension.showPromoLocationListDialog
import com.zalnelin.bluebird.utils.extension.useContext

class RideConfirmationFragment : BasePage() {

    companion object {

        fun getIdPaymentFailedPreAuth(): String {
            return idPaymentFailedPreAuth
        }

        private fun actionToModalDonateNavigate(fragment: RideConfirmationFragment) {
            fragment.findParentNavController()?.navigateSlideHorizontal(
                RideFlowFragmentDirections.actionToSustainabilityFundFragment(null)
            )
        }

        private fun actionToModalDonateRefresh(fragment: RideConfirmationFragment) {
            fragment.viewModel.renderSustainabilityFund()
            fragment.viewModel.getFleetServiceList()
        }

        fun RideConfirmationFragment.renderPageWhenPickupReadyPickup(data: MPLData) {
            viewModel.trackEditPickupEvent()
            isUpdateLocationFromSwitch = false
            // With a pickup promo applied the user chooses between a pickup limited to the promo's
            // pickup areas and a free change, which first clears the promo code.
            if (PromoUtils.isAppliedPromo(MPLPlaceType.PICKUP)) {
                this.showPromoLocationChangeBottomSheet(
                    onChangePromoLocation = {
                        this.showPromoLocationListDialog(
                            PromoLocationListParam(
                                pickupList = PromoUtils.getPromoLocation()?.pickupAreaList,
                                title = getString(R.string.promo_location_pickup),
                            )
                        ) { pickUpLocation, _ ->
                            handlePromoLocationSelected(
                                newPickUpLocation = pickUpLocation,
                                newDropOff = null,
                                placeType = MPLPlaceType.PICKUP,
                                newPickUpSelectedLocation = null
                            )
                        }
                    },
                    onChangePickOrDrop = {
                        resetPromoCode()
                        actionToSetOnMapFragment(MPLPlaceType.PICKUP, data)
                    }
                )
            } else {
                this.actionToSetOnMapFragment(MPLPlaceType.PICKUP, data)
            }
        }

        fun RideConfirmationFragment.renderPageWhenPickupReadyDropOff(data: MPLData) {
            viewModel.trackEditDropOffEvent()
            isUpdateLocationFromSwitch = false

            // Same choice as for pickup, but the promo list offers destination areas and the free
            // change is handled by renderPageWhenPickupReadyDropOffReset.
            if (PromoUtils.isAppliedPromo(MPLPlaceType.DROP_OFF)) {
                this.showPromoLocationChangeBottomSheet(
                    onChangePromoLocation = {
                        this.showPromoLocationListDialog(
                            PromoLocationListParam(
                                dropOffList = PromoUtils.getPromoLocation()?.destinationAreaList,
                                title = getString(R.string.promo_location_destination),
                            )
                        ) { _, dropOff ->
                            handlePromoLocationSelected(
                                newPickUpLocation = null,
                                newDropOff = dropOff,
                                placeType = MPLPlaceType.DROP_OFF,
                                newPickUpSelectedLocation = null
                            )
                        }
                    },
                    onChangePickOrDrop = {
                        renderPageWhenPickupReadyDropOffReset(data)
                    }
                )
            } else {
                this.actionToSetOnMapFragment(MPLPlaceType.DROP_OFF, data)
            }
        }
    }

    private var isRequestBannerCrossSellAgain = false

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private var isUpdateLocationFromSwitch = false

    fun setupGoogleMap() {
        googleMap?.let { map ->
            map.setOnCameraMoveListener {
                setupGoogleMapCameraMove(this)
            }
            map.setOnCameraIdleListener {
                setupGoogleMapCameraIdle(this)
            }
            map.setOnMarkerClickListener { marker ->
                when(marker.tag) {
                    "MARKER_PICKUP_TAG" -> {
                        // The pickup marker opens the flight number modal only when a flight
                        // number is already set; the toolbar tap opens it unconditionally.
                        if (viewModel.getFlightNumber().isNullOrEmpty().not()){
                            actionToFlightNumberModal(viewModel.isFlightNumberRequired)
                        }
                    }
                    "MARKER_INFO_OUTLET_TAG" -> {
                        //listener click marker info outlet
                        viewModel.trackInfoOutletClickedEvent()
                        actionToInfoOutlet()
                    }
                }
                // Returning false keeps the map's default marker handling (centering on the marker
                // and showing its info window) after the tag-specific action runs.
                return@setOnMarkerClickListener false
            }
            with(binding.toolbarWidget) {
                initialize(
                    rightButtonIcon = viewModel.getRightButtonIcon(
                        map.cameraPosition.target,
                        viewModel.getMidPointOfBounds()
                    )
                )
                    .setMessage("")
                    .setFlightNumberValue("")
                    .setOnTapLeftButton {
                        onBackPressed()
                    }
                    .setOnTapRightButton {
                        checkLocationPermission {
                            onCurrentLocationClicked()
                        }
                    }
                    .setOnTapFlightNumber {
                        actionToFlightNumberModal(viewModel.isFlightNumberRequired)
                    }
                    .setAddFlightNumberButtonVisibility(
                        flightNumber = viewModel.getFlightNumber(),
                        isFlightNumberMandatory = viewModel.isFlightNumberRequired,
                        isAirportService = viewModel.getProductName() == ProductEnum.GOLDENBIRD.displayName && viewModel.isGoldenBirdAirportTransfer()
                    )
            }
        }
    }

    fun handleBannerCrossSellNativeDisplay(items: List<NativeDisplayUnit>) {
        // A banner is kept when at least one of its two image fields is non-blank; items with both
        // null or blank are dropped.
        val validBannerCrossSells = items
            .filter { item ->
                val enImage = item.bannerImageEn
                val idImage = item.bannerImageId
                enImage.isNullOrBlank().not() || idImage.isNullOrBlank().not()
            }
        // Request the banners once more when none of them has an image
        if (validBannerCrossSells.isEmpty() && isRequestBannerCrossSellAgain.not()) {
            getBannerCrossSellNativeDisplay()
            // The flag is set only after the retry is requested, so at most one retry happens; a
            // second response with no images falls through and leaves crossSellBannerItems empty.
            isRequestBannerCrossSellAgain = true
            return
        }
        // The campaign id comes from the first item of the unfiltered list, so it is tracked even
        // when that item has no image.
        items.firstOrNull()?.campaignId?.let { campaignId ->
            viewModel.trackNativeDisplayViewedEvent(campaignId)
        }
        viewModel.crossSellBannerItems.clear()
        viewModel.crossSellBannerItems.addAll(validBannerCrossSells)
        // When the sheet is not expanded the banners are only stored in crossSellBannerItems and
        // not shown here.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            showCrossSell(viewModel.crossSellBannerItems)
        }
    }

    fun actionToOrderConfirmationFragment() {
        // The promo fleet lists are stored before navigating so they are set when the order
        // confirmation page opens.
        viewModel.setPromoListFleet(
            viewModel.fleetListWidgetParam.value?.fleetList,
            viewModel.fleetListWidgetParam.value?.fleetListOriginal
        )
        val action =
            RideFlowFragmentDirections.actionToOrderConfirmationFragment(
                orderConfirmationParam = OrderConfirmationParam(
                    category = CategoryEnum.RIDE,
                    serviceType = PreOrder.get().serviceTypeBundle?.serviceType?.id.orZero(),
                    paymentMethod = viewModel.paymentMethod.value,
                    paymentMethods = viewModel.paymentMethods.value?.map { it.display != null }?.joinToString(",").orEmpty(),
                    paymentMethodBundle = viewModel.paymentMethods.value?.filterTo(ArrayList()) { method ->
                        PaymentMethodUtils.run {
                            isCash(method.type).not() && isECV(method.type).not() && isTripVoucher(method.type).not()
                        }
                    },
                    selectedCategory = CategoryEnum.RIDE,
                    signatureCode = viewModel.fleetListWidgetParam.value?.hashing.orEmpty(),
                    selectedCarType = PreOrder.get().serviceTypeBundle?.carType.orEmpty(),
                    isUpsell = viewModel.isUpsell()
                )
            )
        findParentNavController()?.navigateSlideHorizontal(action)
    }

    fun computeOrderButtonText(): String {
        val fleetListWidgetParam = viewModel.fleetListWidgetParam.value
        val selectedIds = fleetListWidgetParam?.selectedFleetIds
        val selectedCount = selectedIds?.size ?: 0

        // With two or more fleets selected the count replaces any product text and an asterisk is
        // appended, e.g. 3 selected gives the multi string formatted with 3, followed by "*".
        if (selectedCount >= 2) {
            val base = getString(R.string.fleet_order_button_multi, selectedCount)
            return "$base*"
        }

        // No selected fleet, including a null fleetListWidgetParam, gives the default label.
        val selected = fleetListWidgetParam?.selectedFleets?.firstOrNull()
            ?: return getString(R.string.ride_confirmation_order_button_default)
        // A blank orderButtonText on the single selected fleet falls back to the product name
        // template.
        val text = selected.orderButtonText?.takeIf { it.isNotBlank() }
            ?: getString(
            R.string.ride_confirmation_order_button,
            viewModel.getProductName()
        )

        return text
    }

    fun actionToChangesPriceModal(serviceTypeBundle: ServiceTypeBundle) {
        // Only priceState 1 shows the price-up modal; any other value, or a null fare, shows the
        // price-down modal.
        if(serviceTypeBundle.fare?.priceState == 1) {
            showDynamicPriceModal(
                imageRes = R.drawable.ic_illustration_up_price_modal,
                onBookNowClicked = {
                    dismissBottomSheetWidget()
                },
                titleRes = R.string.modal_dynamic_price_up_title,
                descriptionRes = R.string.modal_dynamic_price_up_description
            )
        } else {
            showDynamicPriceModal(
                imageRes = R.drawable.ic_illustration_down_price_modal,
                onBookNowClicked = {
                    dismissBottomSheetWidget()
                },
                titleRes = R.string.modal_dynamic_price_down_title,
                descriptionRes = R.string.modal_dynamic_price_down_description
            )
        }
    }

    fun trackViewFleetList() {
        useContext { context ->
            trackingEventHelper.viewFleetListEvent(
                trackerType = TrackerTypeEnum.SMARTECH.value,
                params = viewModel.buildInitialTrackingParams(
                    language = LocaleHelper.retrieveAppLanguage(context, "en")
                )
            )
        }
    }

    private fun validateButtonOrder() {
        val notAvailableMessage = getValidateAvailableService()
        // The order flow continues only when validateAvailableService returns null or empty;
        // otherwise this method does nothing.
        if (notAvailableMessage.isNullOrEmpty()) {
            viewModel.validateBeforeCreateOrder(::actionToValidatePromoBeforeOrder)
        }
    }

    private fun getValidateAvailableService(): String? {
        return viewModel.validateAvailableService()
    }

    private fun actionToValidatePromoBeforeOrder() {
        val promoApplied = viewModel.appliedBenefitLiveData.value
        val promoTitle = promoApplied?.title
        // True whenever an applied benefit is present, regardless of its title.
        val promoIsAvailableToUse =
            promoApplied?.let {
                true
            } ?: kotlin.run {
                false
            }
        when {
            // A blank title or one equal to the plain "promo" label is treated as no promo and
            // goes straight to validation.
            promoTitle.isNullOrBlank() || promoTitle == getString(R.string.promo) -> {
                validateBlockDateAndServiceBeforeOrder()
            }

            promoIsAvailableToUse -> {
                validateBlockDateAndServiceBeforeOrder()
            }

            else -> {
                actionToConfirmationPromoFragment()
            }
        }
    }

    private fun actionToConfirmationPromoFragment() {
        showBottomSheetWidget(
            ConfirmationPromoFragment.newInstance(
                onBackPressed = {
                    actionToAddPromoFragment()
                },
                onOrderConfirmed = {
                    viewModel.resetPromo()
                    validateBlockDateAndServiceBeforeOrder()
                },
            ),
            isFullHeight = false,
        )
    }
}
