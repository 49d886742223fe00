package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.showPromoLocationListDialog
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableForCorporateModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams

class RideConfirmationFragment : BasePage() {
    // PROMO
    var isUpdateLocationFromSwitch: Boolean = false
    lateinit var subscriptionBannerCampaignId: String

    companion object {
        /**
         * A companion property is shared by every instance of the fragment. Reading it before the
         * first assignment throws.
         */
        lateinit var idPaymentFailedPreAuth: String
    }

    // ---------------------------------------------------------------------------------------------

    // region MY - TRACKING
    /** Tracks viewing the fleet list for the given [ServiceTypeBundle]. */
    fun trackingChooseFleetListEvent(serviceTypeBundle: ServiceTypeBundle) {
        useContext { _ ->
            trackingEventHelper.viewFleetListEvent(
                trackerType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                params = TrackingParams(
                    carType = (serviceTypeBundle.carType).orEmpty(),
                    event = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_VIEW_FLEET_LIST.value,
                        action = TrackerEventType.GA_VIEW_FLEET_LIST.value,
                        label = TrackerEventType.GA_VIEW_FLEET_LIST.value
                    )
                )
            )
        }
    }

    /** If a payment method is selected. */
    private fun trackingPaymentSelected(paymentMethod: PaymentMethod) {
        // Only card payments send a card field, limited to the first six characters of the display
        // text. A display of "4111 1111" sends "4111 1". Every other type sends an empty string.
        val cardNumber: String = if (PaymentMethodUtils.isCC(paymentMethod.type)) {
            (paymentMethod.display).orEmpty().take(6)
        } else {
            ""
        }
        trackingEventHelper.paymentSelectEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP.value,
            params = TrackingEventHelper.Params(
                paymentMethod = (paymentMethod.type).orEmpty(),
                cardNumber = cardNumber
            )
        )
    }

    /** If a pickup location is defined. */
    fun trackingPickUpDefined(placeModel: MPLData) {
        trackingEventHelper.pickUpSelectEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP.value,
            params = TrackingEventHelper.Params(
                pickupLocation = placeModel.takeName(),
                pickUpCoordinate = placeModel.takeCoordinate().toLatLng().toStringParam()
            )
        )
    }

    /** If a drop-off location is defined. */
    fun trackingDropOffDefined(placeModel: MPLData) {
        trackingEventHelper.dropOffSelectEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP.value,
            params = TrackingEventHelper.Params(
                dropOffLocation = placeModel.takeName(),
                dropOffCoordinate = placeModel.takeCoordinate().toLatLng().toStringParam()
            )
        )
    }

    /** Subscription Banner in Ride Confirmation. */
    private fun trackingSubscriptionBanner(
        timestamp: String?, serviceType: String?
    ) {
        // The same banner event goes to CleverTap and to Google Analytics. Only the analytics copy
        // carries the category, action and label triple.
        trackingEventHelper.subscriptionBannerRide(
            trackerType = TrackerTypeEnum.CLEVERTAP.value,
            params = TrackingEventHelper.Params(
                serviceType = serviceType, subscriptionStatus = timestamp
            )
        )
        trackingEventHelper.subscriptionBannerRide(
            trackerType = TrackerTypeEnum.GOOGLEANALYTICS.value, params = TrackingEventHelper.Params(
                serviceType = serviceType, subscriptionStatus = timestamp, event = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_SUBSCRIPTION_BANNER_RIDE.value,
                    action = TrackerEventType.GA_SUBSCRIPTION_BANNER_RIDE.value,
                    label = TrackerEventType.GA_SUBSCRIPTION_BANNER_RIDE.value
                )
            )
        )
    }

    /** Subscription Ride Order Tracking. */
    fun trackingSubscriptionOrder(
        timestamp: String?,
        serviceType: String?,
        paymentMethod: String?,
        subsOrderId: String?,
        subsPrice: String?
    ) {
        trackingEventHelper.subscriptionRideOrder(
            trackerType = TrackerTypeEnum.CLEVERTAP.value,
            params = TrackingEventHelper.Params(
                serviceType = serviceType,
                subscriptionPackagePrice = subsPrice,
                subscriptionOrderId = subsOrderId,
                paymentMethod = paymentMethod,
                subscriptionStatus = timestamp
            )
        )
        // Unlike the CleverTap call, the analytics copy omits serviceType and adds a default
        // custom dimension.
        trackingEventHelper.subscriptionRideOrder(
            trackerType = TrackerTypeEnum.GOOGLEANALYTICS.value, params = TrackingEventHelper.Params(
                subscriptionPackagePrice = subsPrice,
                subscriptionOrderId = subsOrderId,
                paymentMethod = paymentMethod,
                subscriptionStatus = timestamp,
                event = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_RIDE_ORDER_WITH_SUBS.value,
                    action = TrackerEventType.GA_RIDE_ORDER_WITH_SUBS.value,
                    label = TrackerEventType.GA_RIDE_ORDER_WITH_SUBS.value
                ),
                customDimension = TrackingEventHelper.CustomDimensionGAParam()
            )
        )
    }
    // endregion MY - TRACKING

    // region MY - APPLIED BENEFIT
    /**
     * Shows promo title when promo code is valid.
     * By default shows `Promo`.
     */
    fun handleAppliedBenefit(benefit: RideAppliedBenefit?) {
        // A blank title is treated like a missing benefit, so the default label and plus icon are
        // shown.
        when {
            // when promo code valid
            benefit != null && !benefit.title.isBlank() -> binding.bottomInformationWidget
                .setPromo(benefit.title)
                .setIconPromoValidation(R.drawable.ic_promo_colored_small)
            // when promo code not valid
            else -> binding.bottomInformationWidget
                .setPromo(getString(R.string.promo))
                .setIconPromoValidation(R.drawable.ic_plus_black)
        }
    }
    // endregion MY - APPLIED BENEFIT

    // region MY - NEW PROMO MECHANISM
    fun actionToPromo(promoTabActive: Int = 0) {
        // Both the current and the original fleet lists are handed over before navigating. Both
        // are null if the fleet widget param has no value yet.
        val fleetListOriginal = viewModel.fleetListWidgetParam.value?.fleetListOriginal
        val fleetList = viewModel.fleetListWidgetParam.value?.fleetList
        viewModel.setPromoListFleet(fleetList, fleetListOriginal)
        actionToRidePromoHost()
    }

    fun listenRidePromoResult() {
        // The key must match the one the promo host sets. Because the listener is tied to
        // viewLifecycleOwner, it is dropped when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "result_ride_promo", viewLifecycleOwner
        ) { _, result ->
            val isDiscard = result.getBoolean(RESULT_DISCARD_KEY)
            // An explicit discard shows the same message and does the same resets as a result with
            // no promo data.
            if (isDiscard) {
                resetPromoCode()
            } else {
                // Every entry is optional. A missing placeType skips location handling, and a
                // missing fleet list keeps the current fleets.
                val data = result.getParcelable<NewRidePromoModel?>(RESULT_DATA_KEY)
                val newFleetList = result.getParcelableArrayList<RideFleetListModel>(RESULT_NEW_FLEET_LIST_KEY)
                val pickUpPlaceModel = result.getParcelable<MPLData?>(RESULT_PICK_UP_PLACE_MODEL_KEY)
                val destinationPlaceModel = result.getParcelable<MPLData?>(RESULT_DESTINATION_PLACE_MODEL_KEY)
                val placeType = result.getParcelable<MPLPlaceType?>(RESULT_PLACE_TYPE_KEY)
                val pickUpSelectedLocation = result.getParcelable<MPLData?>(RESULT_PICK_UP_SELECTED_LOCATION)

                if (placeType != null) {
                    handlePromoLocationSelected(pickUpPlaceModel, destinationPlaceModel, placeType, pickUpSelectedLocation)
                }

                if (newFleetList != null) {
                    viewModel.updatePromoFleet(newFleetList)
                }

                // A result without promo data counts as removal even when the discard flag is
                // false. With data, the benefit and snackbar are applied only if
                // takeAppliedBenefit() is non-null.
                if (data != null) {
                    data.takeAppliedBenefit()?.let {
                        viewModel.setAppliedBenefitFromNewRidePromo(it)
                        showSuccessSnackbar(
                            (data.takePromoMessage()).orEmpty()
                        )
                    }
                } else {
                    showSuccessSnackbar(
                        message = getString(R.string.promo_discard_success_message)
                    )
                    viewModel.resetFleetList()
                    viewModel.resetPromo()
                }
            }
        }
    }

    private fun resetPromoCode() {
        showSuccessSnackbar(
            message = getString(R.string.promo_discard_success_message)
        )
        viewModel.resetFleetList()
        viewModel.resetPromo()
    }

    private fun handlePromoLocationSelected(
        pickUpPlaceModel: MPLData?,
        destinationPlaceModel: MPLData?,
        placeType: MPLPlaceType?,
        pickUpSelectedLocation: MPLData?
    ) {
        // Only types 1, 2 and 3 are handled; any other value leaves both locations unchanged. For
        // types 1 and 2, a missing model for the mandatory side also changes nothing.
        when (PromoUtils.promoLocationMandatoryType) {
            // pickup location is mandatory
            1 -> {
                if (pickUpPlaceModel != null) {
                    setPickupAndDropOff(pickUpPlaceModel = pickUpPlaceModel)
                }
            }
            // drop-off location is mandatory
            2 -> {
                if (destinationPlaceModel != null) {
                    setPickupAndDropOff(destinationPlaceModel = destinationPlaceModel)
                }
            }
            // both pickup and drop-off locations are mandatory
            3 -> {
                // A known place type applies only the side it names and returns. If that side's
                // model is null, this falls through to the chooser logic below.
                if (placeType != null) {
                    val location = when (placeType) {
                        MPLPlaceType.PICKUP -> pickUpPlaceModel?.also {
                            setPickupAndDropOff(pickUpPlaceModel = it)
                        }
                        else -> destinationPlaceModel?.also {
                            setPickupAndDropOff(destinationPlaceModel = it)
                        }
                    }
                    if (location != null) {
                        return
                    }
                }

                when {
                    // Opens the destination picker once a pickup is known. The chosen destination
                    // comes back through this method with placeType null and the pickup moved into
                    // pickUpSelectedLocation, so that pass reaches the branch below. Dismissing
                    // the picker goes on to the pickup prompt instead.
                    pickUpPlaceModel != null -> {
                        val title = getString(R.string.promo_location_destination)
                        val param = PromoLocationListParam(
                            destinationAreaList = PromoUtils.promoLocation?.destinationAreaList,
                            title = title
                        )
                        showPromoLocationListDialog(
                            param = param,
                            dialogMode = DialogModeEnum.MULTIPLE,
                            onItemSelected = { _, destination -> // choose destination
                                handlePromoLocationSelected(
                                    pickUpPlaceModel = null,
                                    destinationPlaceModel = destination,
                                    placeType = null,
                                    pickUpSelectedLocation = pickUpPlaceModel
                                )
                            },
                            onDismiss = { _, _ ->
                                val pickUpLocations = PromoUtils.promoLocation?.pickupAreaList
                                val dropOffLocations = PromoUtils.promoLocation?.destinationAreaList
                                val titleDialog = param.title
                                handleCloseDialogPromoLocationList(
                                    pickUpLocations = pickUpLocations,
                                    dropOffLocations = dropOffLocations,
                                    titleDialog = titleDialog
                                )
                            })
                    }

                    // Second pass after a destination was picked: pickup and drop-off are applied
                    // in one update rather than two.
                    pickUpSelectedLocation != null && destinationPlaceModel != null -> {
                        setPickupAndDropOff(pickUpSelectedLocation, destinationPlaceModel)
                    }
                }
            }
        }
    }

    /**
     * A null argument keeps the current PreOrder location for that side, so a caller can change
     * one side without clearing the other.
     */
    private fun setPickupAndDropOff(pickUpPlaceModel: MPLData? = null,
                                    destinationPlaceModel: MPLData? = null) {
        viewModel.updatePickupAndDropOffBySwitch(
            pickupPlaceModel = pickUpPlaceModel ?: PreOrder.get().getPickupPlaceModel(),
            dropOffPlaceModel = destinationPlaceModel ?: PreOrder.get().getDropOffPlaceModel()
        )
    }

    /**
     * Called if skip action occurred.
     *
     * @param pickUpLocations Location or area list of pick up.
     * @param dropOffLocations Location or area list of destination.
     * @param titleDialog Title name of the currently open dialog.
     */
    private fun handleCloseDialogPromoLocationList(pickUpLocations: List<Area>?,
                                                   dropOffLocations: List<Area>?,
                                                   titleDialog: String) {
        // The title check stops dismissing the pickup dialog from reopening that same dialog. The
        // prompt also appears only for mandatory type 3 when drop-off areas exist.
        if (PromoUtils.promoLocationMandatoryType == 3
            && !dropOffLocations.isNullOrEmpty()
            && titleDialog != getString(R.string.promo_location_pickup)
        ) {
            val title = getString(R.string.promo_location_pickup)
            val param = PromoLocationListParam(
                pickupAreaList = pickUpLocations,
                destinationAreaList = dropOffLocations,
                title = title
            )
            showPromoLocationListDialog(
                param = param, dialogMode = DialogModeEnum.REPLACE,
                onItemSelected = { pickUpPlaceModel, _ ->
                    handlePromoLocationSelected(
                        pickUpPlaceModel = pickUpPlaceModel,
                        destinationPlaceModel = null,
                        placeType = if (isUpdateLocationFromSwitch) null else MPLPlaceType.PICKUP,
                        pickUpSelectedLocation = null
                    )
                })
        }
    }
    // endregion MY - NEW PROMO MECHANISM

    // region MY - BLUEBIRD SUBSCRIPTION
    /** Handle subs native display data.*/
    private fun handleSubscriptionAvailableNativeDisplay(nativeDisplay: List<NativeDisplayUnit>) {
        // An empty list gives an empty id, and the viewed event is then skipped. This property is
        // lateinit, so reading it before this runs throws.
        subscriptionBannerCampaignId = nativeDisplay.firstOrNull()?.campaignId.orEmpty()
        if (subscriptionBannerCampaignId.isNotBlank()) {
            viewModel.trackNativeDisplayViewedEvent(subscriptionBannerCampaignId)
        }
    }
    // endregion MY - BLUEBIRD SUBSCRIPTION

    // region MY - CORPORATE PAYMENT FEATURE
    private fun onServiceNotAvailableForCorporateModal() {
        // Choosing another payment option opens the payment list with the current pre-order
        // method. Cancelling leaves the order as it is.
        showServiceNotAvailableForCorporateModal(
            onUseOtherPaymentOptionClick = {
                actionToPaymentListFragment(PreOrder.getPaymentMethod())
            },
            onCancelClick = {
                // do nothing
            })
    }
    // endregion MY - CORPORATE PAYMENT FEATURE
}
