package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.models.PromoFleetV2
import com.zalnelin.bluebird.data.promo.models.PromoListV2FleetHolder
import com.zalnelin.bluebird.data.promo.models.SubscFleetList
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.ui.widgets.FleetListWidget
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.streetHailingPNClickedEvent
import java.util.Calendar
import kotlinx.coroutines.launch

class DeliveryConfirmationViewModel(
    private val validateTimezoneUseCase: ValidateTimezoneUseCase,
    private val fleetListWidgetParam: ProLiveData<FleetListWidget.FleetListWidgetParam?>,
) : BaseViewModel() {

    private var isAutoAppliedDisable = false
    private var subscriptionOrderId: Long = 0

    /**
     * Stays null until setTrackingEventHelper is called, and the track methods silently skip
     * events until then.
     */
    private var eventHelper: TrackingEventHelper? = null

    /**
     * case if promo or subscription previously applied
     * to anticipate state change
     * */
    fun handlePromoUpdateServiceType() {
        if (!isPromoApplied()) {
            // This branch always returns, so auto-apply below never runs while a subscription is
            // applied or its order id is zero or more.
            if (SubscriptionUtils.isSubscriptionApplied || SubscriptionUtils.getSubscriptionOrderId() >= 0) {
                val promoOrSubsApplied = PreOrder.get().serviceTypeBundle?.promoOrSubsApplied
                if (promoOrSubsApplied != null) {
                    SubscriptionUtils.setSubscription(
                        promoOrSubsApplied.subsOrderId.orZero(),
                        promoOrSubsApplied.description.orEmpty(),
                        promoOrSubsApplied.code,
                        subscriptionOrderId == 0L,
                        promoOrSubsApplied.titleId,
                        promoOrSubsApplied.titleEn,
                    )
                    updatePromoApplied(
                        promoOrSubsApplied.description.orEmpty(),
                        promoOrSubsApplied.code.orEmpty(),
                        promoOrSubsApplied.subsOrderId.orZero(),
                    )

                } else {
                    if (subscriptionOrderId == 0L) {
                        SubscriptionUtils.clearSubscription()
                        resetPromo()
                    } else if (subscriptionOrderId > 0L) {
                        val orZero = SubscriptionUtils.getSubscriptionOrderId().orZero()
                        val desc: String = SubscriptionUtils.getSubscriptionDescription().orEmpty()
                        SubscriptionUtils.setSubscription(
                            orZero,
                            desc,
                            "",
                            subscriptionOrderId == 0L,
                            SubscriptionUtils.getSubscriptionTitleId(),
                            SubscriptionUtils.getSubscriptionTitleEn(),
                        )
                        // values are read again after the subscription has been stored
                        val code = SubscriptionUtils.getSubscriptionCode().orEmpty()
                        updatePromoApplied(
                            SubscriptionUtils.getSubscriptionDescription().orEmpty(),
                            code,
                            SubscriptionUtils.getSubscriptionOrderId().orZero(),
                            isShowToast = false,
                        )
                    }
                    // Reached only when the service type bundle carries no applied promo or
                    // subscription. A subscription still applied at this point is reported as
                    // unsupported for the selected service type.
                    if (SubscriptionUtils.isSubscriptionApplied && PreOrder.get().serviceTypeBundle != null) {
                        handlingPromoNotEligible(toastMessageRes = R.string.ride_confirmation_subscription_unsupported_service_type)
                    }
                }
                return
            }
        }

        // Reached when a promo is applied, or when no subscription was applied and its order id is
        // negative.
        if (!isPromoApplied()) {
            autoApplyPromoIfNeeded()
            return
        } else {
            val promo = PreOrder.get().serviceTypeBundle
            promo?.let {
                // A golden airport transfer bundle never keeps a promo. It is cleared with its own
                // message, and nothing else runs.
                if (it.isGoldenBirdAirportTransfer) {
                    handlingPromoNotEligible(toastMessageRes = R.string.ride_confirmation_promo_applying_golden_airport)
                    return
                } else if (it.promoOrSubsApplied != null) {
                    val code = it.promoOrSubsApplied?.code.orEmpty()
                    val desc = it.promoOrSubsApplied?.code.orEmpty()
                    // The applied toast shows only when the stored validation result says the code
                    // is valid. A missing result counts as invalid.
                    val isValid = getPromoCodeWithValidation()?.promotionCodeValidation?.isValid.orFalse()
                    updatePromoApplied(code, desc, isShowToast = isValid, isAutoApplied = false)
                } else {
                    // While auto-apply is allowed, it is tried instead of reporting the bundle as
                    // not eligible.
                    if (!isAutoAppliedDisable) {
                        autoApplyPromoIfNeeded()
                        return
                    }
                    handlingPromoNotEligible(toastMessageRes = R.string.ride_confirmation_promo_service_type_not_eligible)
                }
            }
        }
    }


    /**
     * Clears the applied promo and its live data unless isClearPromo is false, then shows an error
     * snackbar.
     */
    fun handlingPromoNotEligible(isClearPromo: Boolean = true, toastMessageRes: Int? = null) {
        if (isClearPromo) {
            updatePromoApplied("", "", isShowToast = false, isAutoApplied = false)
            clearPromoLiveData()
        }
        // Marked after clearing, so the stored promo stays flagged as not eligible even when
        // isClearPromo is false.
        getPromoCodeWithValidation()?.promoUsed?.eligibleToApply = false
        // The fleet name fills the message only for the two service-type messages. Every other
        // message gets an empty argument.
        showingSnackbar(
            if (isServiceTypeNotEligible(toastMessageRes)) getSelectedFleetName() else "",
            SnackBarEnum.ERROR,
            isUsingActionMessage = true,
            actionMessageResId = toastMessageRes,
        )
    }

    /**
     * With no selected fleet, the first fleet in the list is used. An empty list makes get(0)
     * throw, and that exception, like any other here, yields an empty name.
     */
    fun getSelectedFleetName(): String {
         return try {
             val fleetName =
                 if ((fleetListWidgetParam.value as? FleetListWidget.FleetListWidgetParam?)?.selectedFleet == null)
                     (fleetListWidgetParam.value as? FleetListWidget.FleetListWidgetParam?)?.fleetList?.get(0)?.name
                 else (fleetListWidgetParam.value as? FleetListWidget.FleetListWidgetParam?)?.selectedFleet?.name
            fleetName ?: ""
         } catch (e: Exception) {
             ""
         }
    }

    fun isServiceTypeNotEligible(toastMessageRes: Int?) =
        toastMessageRes == R.string.ride_confirmation_promo_service_type_not_eligible
            || toastMessageRes == R.string.ride_confirmation_subscription_unsupported_service_type

    fun setPromoListFleet(promoFleetListV2: List<PromoFleetV2?>?, subscFleetList: List<SubscFleetList?>?) {
        // Replaces the shared holder, so later reads see these lists even when either one is null.
        PromoListV2FleetUtil.set(PromoListV2FleetHolder(promoFleetListV2, subscFleetList))
    }

    fun validateTimezone(onResult: (ValidateTimezoneParam) -> Unit) {
        viewModelScope.launch {
            // With no pickup place or coordinate, onResult is never called. Callers must not wait
            // on it.
            val pickup = PreOrder.get().pickupPlaceModel ?: return@launch
            val pickupCoordinate = pickup.takeCoordinate() ?: return@launch

            val currentCalendar = Calendar.getInstance()
            // The device's current time is sent in the UTC format, so the server compares it
            // against the pickup location's zone.
            val currentTimeForApi = DateUtils.dateToString(currentCalendar.time, DateUtils.DATE_FORMAT_UTC)
            // Only a successful response reaches onResult. Every other response is dropped with no
            // callback.
            when (val response =
                validateTimezoneUseCase(
                    PickupLocation(
                        pickupCoordinate.latitude,
                        pickupCoordinate.longitude,
                    ),
                    currentTimeForApi,
                )) {
                is NetworkResponse.Success -> {
                    val responseBody = response.body
                    onResult(
                        ValidateTimezoneParam(
                            isDifferentLocation = responseBody.data.differentLocation,
                            zone = responseBody.data.zone,
                            locationTimezone = responseBody.data.locationTimezone,
                            deviceTimestamp = responseBody.data.deviceTime,
                        ),
                    )
                }

                else -> {}
            }
        }
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper){
        eventHelper = trackingEventHelper
    }

    fun trackNativeDisplayViewedEvent(unitId: String){
        eventHelper?.let {
            nativeDisplayViewedCTEvent(eventHelper = it, unitId = unitId)
        }
    }

    fun trackNativeDisplayClickedEvent(unitId: String){
        eventHelper?.let {
            nativeDisplayClickedCTEvent(eventHelper = it, unitId = unitId)
        }
    }

    fun trackStreetHailingPNClickedEvent(){
        eventHelper?.let { eventHelper ->
            streetHailingPNClickedEvent(
                eventHelper = eventHelper,
                trackerTypeEnum = TrackerTypeEnum.CLEVERTAP,
                trackingParams = TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    date = this.eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                ),
            )
        }

    }

}
