package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.lifecycle.MutableLiveData
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.response.RideAutoApplyResponse
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle.PromoOrSubsApplied
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.InputCodeEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams

class RideConfirmationViewModel : BaseViewModel() {

    val paymentMethod = ProLiveData<PaymentMethod>()
    val fleetListWidgetParam = ProLiveData<RideFleetListWidget.RideFleetListWidgetParam>()
    val fleetlistInitialLiveData = ActionLiveData<Boolean>()
    var subscriptionIdsNativeDisplayLiveData = PostLiveData<List<Long>>()
        private set
    var hasAvailableSubscriptionLiveData = ActionLiveData<Boolean>()
        private set
    val is4DigitsPaymentMethodDisplay = MutableLiveData<Boolean>()
    var appliedBenefitLiveData = MutableLiveData<PromoOrSubsApplied?>()
        private set
    var isDisplayWarningDistance = false
    var isDisplayProhibitionDistance = false
    var subscriptionOrderId: Long = 0L
    var polyline: Polyline? = null
    var messageSnackbar: MessageSnackbar? = null
    var markers: List<Marker> = emptyList()
        private set
    var midPointOfBounds: LatLng? = null
        private set
    var isConfirmationLandingEventSent = false
    var isSmartechLandingEventSent = false
    var crossSellBannerItems: List<Any> = emptyList()
        private set

    var pendingComposeFleets: List<ServiceTypeBundle> = emptyList()
    var isAutoApplyActive: Boolean = false
    var pendingComposeToast: MPRRideValidationToast? = null

    fun applyBenefitsToPreOrder(autoApplyResponses: List<RideAutoApplyResponse>, isApplied: Boolean, isManualInput: Boolean) {
        // Nothing to update when no response matches a selected fleet, unless forced by isManualInput
        val needUpdate = fleetListWidgetParam.value?.selectedFleets.orEmpty().any { selectedFleet ->
            autoApplyResponses.any { 
                it.serviceTypeId == selectedFleet.serviceType?.id && selectedFleet.carType == it.carType
            }
        }
        // The pending toast is dropped here as well, so a stale one is never shown later.
        if (!needUpdate && !isManualInput) {
            pendingComposeToast = null
            return
        }
        // Its result, together with anyChanged, decides whether the list is re-posted even when no
        // fleet matched.
        val cleared = clearAllFleetDiscounts()
        // isApplied marks the benefit as auto-applied, otherwise as manually entered.
        val inputCode = if (isApplied) InputCodeEnum.AUTO.status else InputCodeEnum.MANUAL.status
        var anyChanged = false
        fleetListWidgetParam.value?.fleetList?.forEach {
            // Fleets without a service type id can't be matched and keep their fares as they are.
            val itemServiceTypeId = it.serviceType?.id ?: return@forEach
            // Only the first response for a service type and car type pair is used; later
            // duplicates are ignored.
            val applyBenefit = autoApplyResponses.firstOrNull {
                                      autoApply ->
                autoApply.serviceTypeId == itemServiceTypeId
                && autoApply.carType == it.carType
            } ?: return@forEach
            it.fare?.estimationMinDiscount = applyBenefit.estMin
            it.fare?.estimationMaxDiscount = applyBenefit.estMax
            it.fare?.fixedDiscount = applyBenefit.fixedFare
            it.fare?.descriptionDiscount = applyBenefit.description
            anyChanged = true
            // A positive subscriptionOrderId marks the benefit as a subscription. Every response
            // reaching this line must carry a non-null subscriptionOrderId.
            val isSubs = applyBenefit.subscriptionOrderId!! > 0L
            // Promos fall back to the code when a title is missing; subscriptions keep their titles as is
            val newPromoOrSubsApplied = PromoOrSubsApplied(
                applyBenefit.description,
                applyBenefit.code,
                applyBenefit.subscriptionOrderId,
                if (isSubs) applyBenefit.titleId else applyBenefit.titleId?.takeUnless { it.isBlank() } ?: applyBenefit.code,
                if (isSubs) applyBenefit.titleEn else applyBenefit.titleEn?.takeUnless { it.isBlank() } ?: applyBenefit.code,
                inputCode
            )
            it.promoOrSubsApplied = newPromoOrSubsApplied
        }

        // This copies the new discounts into the PreOrder selections before currentAppliedBenefit
        // reads them, so it has to run first.
        refreshSelectedFleetsBenefit(fleetListWidgetParam.value?.fleetList.orEmpty())
        // Re-render when prior discounts were cleared or a benefit was applied.
        if (cleared || anyChanged) {
            postFleetList()
        }

        val currentApplied = currentAppliedBenefit()
        val currentDisplay = currentDisplayBenefit()
        // Priority: an applied benefit, then one merely on display, then the not-eligible message
        // for manual input. With none of these, the benefit is cleared.
        when {
            currentApplied != null -> applyBenefitToConfirmation(currentApplied, isAutoApplyActive = isApplied)
            currentDisplay != null -> showAvailableBenefit(currentDisplay)
            !isApplied -> handlingPromoNotEligible(true, R.string.ride_confirmation_promo_service_type_not_eligible)
            else -> appliedBenefitLiveData.value = null
        }
        // The toast is consumed on every path past the early return, whichever branch ran.
        pendingComposeToast = null
    }

    fun buildInitialTrackingParams(language: String): TrackingParams {

        val fleetList = fleetListWidgetParam.value?.fleetList
        // Missing values become empty strings or zero, so tracking never receives null.
        val params = TrackingParams(
            userId = UserUtil.getUser()?.userId ?: "",
            pickup = PreOrder.get().pickupPlaceModel?.takeName() ?: "",
            dropoff = PreOrder.get().dropOffPlaceModel?.takeName() ?: "",
            cityCode = LocationUtil.getCurrentUserCitySync(),
            paymentMethod = paymentMethod.value?.type ?: "",
            promoCode = currentAppliedBenefit()?.code ?: "",
            fare = fleetList?.firstOrNull { bundle -> bundle.isFixedFare }?.fare?.priceState.orZero(),
            language = language
        )

        fleetList?.firstOrNull { bundle -> bundle.isBlueBird }?.let { bundle ->
            params.estMin = bundle.fare?.estimationMin.orZero()
            params.estMax = bundle.fare?.estimationMax.orZero()
            // The fixed price is recorded only for fixed-price bundles; otherwise fixBB keeps its
            // default.
            if (bundle.isBluebirdFixedPrice) {
                params.fixBB = bundle.fare?.fixed.orZero()
            }
        }
        fleetList?.firstOrNull { bundle -> bundle.isSilverBird }?.let { bundle ->
            params.estMinSB = bundle.fare?.estimationMin.orZero()
            params.estMaxSB = bundle.fare?.estimationMax.orZero()
            if (bundle.isSilverbirdFixedPrice) {
                params.fixSB = bundle.fare?.fixed.orZero()
            }
        }
        // Only the fixed fare is tracked for this fleet; it has no estimate range.
        fleetList?.firstOrNull { bundle -> bundle.isGoldenBird }?.let { bundle ->
            params.fixGB = bundle.fare?.fixed.orZero()
        }
        return params
    }

    fun currentAppliedBenefit(): PromoOrSubsApplied? {
        // Returns the first selected fleet in PreOrder order that carries a benefit.
        return PreOrder.get().takeFleetOptions().firstOrNull { it.promoOrSubsApplied != null }?.promoOrSubsApplied
    }

    fun currentDisplayBenefit(): PromoOrSubsApplied? {
        // The fallback considers only listed fleets that are not greyed out.
        return currentAppliedBenefit() ?: fleetListWidgetParam.value?.fleetList
            ?.firstOrNull { it.greyedOut == null && it.promoOrSubsApplied != null }
            ?.promoOrSubsApplied
    }

    fun refreshSelectedFleetsBenefit(freshFleetList: List<ServiceTypeBundle>) {
        val selectedFleetList = PreOrder.get().takeFleetOptions()
        // With nothing selected, PreOrder is left untouched.
        if (selectedFleetList.isEmpty()) return

        selectedFleetList.forEach { selectedFleet ->
            freshFleetList.firstOrNull { it.isSameFleet(selectedFleet) }?.let { fresh ->
                selectedFleet.fare?.estimationMinDiscount = fresh.fare?.estimationMinDiscount
                selectedFleet.fare?.estimationMaxDiscount = fresh.fare?.estimationMaxDiscount
                selectedFleet.fare?.fixedDiscount = fresh.fare?.fixedDiscount
                selectedFleet.fare?.descriptionDiscount = fresh.fare?.descriptionDiscount
                selectedFleet.promoOrSubsApplied = fresh.promoOrSubsApplied
            }
        }
        PreOrder.updateFleetOptions(selectedFleetList)
    }

    fun MFDToastType.toSnackBarEnum() = when (this) {
        MFDToastType.SUCCESS -> SnackBarEnum.SUCCESS
        MFDToastType.DANGER -> SnackBarEnum.ERROR
        MFDToastType.WARNING -> SnackBarEnum.WARNING
        MFDToastType.INFO -> SnackBarEnum.INFO
        // DEFAULT has no own snackbar style and is shown as success.
        MFDToastType.DEFAULT -> SnackBarEnum.SUCCESS
    }

    fun showPendingComposeToast() {
        pendingComposeToast
            ?.takeUnless { it.message.isBlank() }
            ?.let { showingSnackbar(it.message, it.type.toSnackBarEnum(), true) }
        pendingComposeToast = null
    }
}
