package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import java.util.Calendar
import kotlinx.coroutines.launch

class RideConfirmationViewModel : BaseViewModel() {

    lateinit var context: Context
    lateinit var fleetListWidgetParam: ProLiveData<RideFleetListWidget.RideFleetListWidgetParam>
    lateinit var appliedBenefitLiveData: MutableLiveData<Any?>

    lateinit var validateTimezoneUseCase: ValidateTimezoneUseCase
    lateinit var activePromoCode: String
    var subscriptionOrderId: Long = 0

    var isAutoApplyActive: Boolean = false

    lateinit var appliedBenefitSource: AppliedBenefitSource

    enum class AppliedBenefitSource {
        NONE, AUTO_APPLY, MANUAL
    }

    fun validateTimezone(
        onValidated: () -> Unit,
        unValidated: () -> Unit
    ) {
        showLoadingWidget(true)
        viewModelScope.launch {
            // With no pickup place or coordinate, neither callback runs.
            val pickupPlaceModel = PreOrder.get().pickupPlaceModel ?: return@launch
            val coordinate = pickupPlaceModel.takeCoordinate() ?: return@launch
            val futureTime = DateUtils.dateToString(
                date = Calendar.getInstance().time,
                format = DateUtils.DATE_FORMAT_UTC
            )
            val response = validateTimezoneUseCase(
                location = PickupLocation(coordinate.latitude, coordinate.longitude),
                futureTime = futureTime
            )
            // Any non-success response calls neither callback.
            if (response is NetworkResponse.Success) {
                response.body?.let { retrofitResponse ->
                    val data = retrofitResponse.data
                    // A null differentLocation counts as the same location and leads to
                    // onValidated.
                    if (data.differentLocation == true) {
                        unValidated()
                    } else {
                        onValidated()
                    }
                }
            }
            hideLoadingWidget(true)
        }
    }

    fun validateTimezone(
        onResult: ((ValidateTimezoneParam) -> Unit)
    ) {
        viewModelScope.launch {
            val pickupPlaceModel = PreOrder.get().pickupPlaceModel ?: return@launch
            val coordinate = pickupPlaceModel.takeCoordinate() ?: return@launch
            val futureTime = DateUtils.dateToString(
                date = Calendar.getInstance().time,
                format = DateUtils.DATE_FORMAT_UTC
            )
            val response = validateTimezoneUseCase(
                location = PickupLocation(coordinate.latitude, coordinate.longitude),
                futureTime = futureTime
            )
            // Only a successful response reaches onResult. This overload shows no loading widget.
            if (response is NetworkResponse.Success) {
                val retrofitResponse = response.body!!
                val data = retrofitResponse.data
                onResult(
                    ValidateTimezoneParam(
                        data.differentLocation,
                        data.zone,
                        data.locationTimezone,
                        data.deviceTime
                    )
                )
            }
        }
    }

    fun isPromoEmpty(): Boolean = currentDisplayBenefit()?.code.isNullOrBlank() && activePromoCode.isBlank()

    fun resetPromo() {
        activePromoCode = ""
        PreOrder.updatePromoCodeWithValidation(null)
        PromoUtils.clearPromo()
        DeepLinkUtils.updatePromoCode(null)
        isAutoApplyActive = false
        appliedBenefitSource = AppliedBenefitSource.MANUAL
        cancelResolveBenefit()
        clearAppliedBenefit()
    }

    fun clearAppliedBenefit() {
        appliedBenefitLiveData.value = null
    }

    fun buildRideAppliedBenefit(applied: ServiceTypeBundle.PromoOrSubsApplied): RideAppliedBenefit {
        // A null, zero or negative subsOrderId means a promo rather than a subscription.
        val isSubscription = (applied.subsOrderId ?: 0L) > 0L
        val defaultLanguage = LocaleHelper.retrieveAppLanguage(context, "en")

        // Logic:
        // 1. Pilih `title` berdasarkan bahasa
        // 2. Fallback ke kebalikannya jika kosong
        // 3. Fallback ke `code` jika keduanya kosong

        val title = when (defaultLanguage) {
            "in" -> applied.titleId.takeIf { !it.isNullOrBlank() }
                ?: applied.titleEn.takeIf { !it.isNullOrBlank() }
                ?: applied.code

            else -> applied.titleEn.takeIf { !it.isNullOrBlank() }
                ?: applied.titleId.takeIf { !it.isNullOrBlank() }
                ?: applied.code
        }.orEmpty()

        return RideAppliedBenefit(title, isSubscription)
    }

    fun appliedBenefitRef(): Pair<String, Long> {
        val applied = currentDisplayBenefit()
        // For example, subsOrderId 12 gives ("", 12), and promo "ABC" with no subscription gives
        // ("ABC", 0).
        val subsOrderId = applied?.subsOrderId ?: 0L
        // A subscription reference takes precedence over a promo code
        return (if (subsOrderId > 0L) "" else applied?.code.orEmpty()) to subsOrderId
    }

    fun ingestInboundBenefit() {
        val deepLink = DeepLinkUtils.getParam()
        val coupon = PreOrder.get().promotionCodeWithValidation
        var inboundFromDeepLink = false

        // The first non-blank code wins: the validated coupon's used code, then its own code, then
        // PromoUtils, then the deep link. Only the deep-link branch marks the input as coming from
        // it.
        val manual = (coupon?.promoUsed?.code ?: coupon?.code)?.takeIf { it.isNotBlank() }
            ?: PromoUtils.promoCode.takeIf { it.isNotEmpty() }
            ?: deepLink?.promoCode?.takeIf { it.isNotBlank() }?.also { inboundFromDeepLink = true }

        // A code already held is kept. An inbound code is adopted only when none is active, and
        // that switches the source to MANUAL.
        if (activePromoCode.isBlank() && !manual.isNullOrBlank()) {
            activePromoCode = manual
            isAutoApplyActive = false
            appliedBenefitSource = AppliedBenefitSource.MANUAL
        }

        val inbSub = deepLink?.subscriptionOrderId ?: 0L
        // Zero or negative means no subscription. An inbound id only fills an empty slot and never
        // replaces one already held.
        if (subscriptionOrderId <= 0L && inbSub > 0L) {
            subscriptionOrderId = inbSub
            isAutoApplyActive = false
            appliedBenefitSource = AppliedBenefitSource.MANUAL
            inboundFromDeepLink = true
        }
        // The shared inbound sources are cleared after reading so a later call does not ingest the
        // same benefit again.
        PreOrder.updatePromoCodeWithValidation(null)
        PromoUtils.clearPromo()
        SubscriptionUtils.clearSubscription()
        // Deep-link params are cleared only when the deep link supplied the promo or subscription
        // that was picked.
        if (inboundFromDeepLink) DeepLinkUtils.clearParamDeepLink()
    }

    fun clearAllFleetDiscounts(): Boolean {
        var changed = false
        fleetListWidgetParam.value?.fleetList?.forEach { bundle ->
            bundle.serviceType?.id ?: return@forEach
            // This is true if any counted bundle had a benefit or discount before clearing.
            changed = changed ||
                    bundle.promoOrSubsApplied != null ||
                    bundle.fare?.fixedDiscount != null ||
                    bundle.fare?.estimationMinDiscount != null ||
                    bundle.fare?.estimationMaxDiscount != null
            bundle.fare?.apply {
                estimationMinDiscount = null
                estimationMaxDiscount = null
                descriptionDiscount = null
                fixedDiscount = null
            }
            bundle.promoOrSubsApplied = null
        }
        // This runs whether or not anything changed.
        refreshSelectedFleetsBenefit(fleetListWidgetParam.value?.fleetList ?: emptyList())
        return changed
    }

    fun postFleetList() {
        // A new param object is posted so observers get a fresh value, and postValue allows calls
        // off the main thread.
        fleetListWidgetParam.postValue(
            fleetListWidgetParam.value?.copy(fleetList = fleetListWidgetParam.value?.fleetList ?: emptyList())
        )
    }

    fun resetFleetList() {
        // The list is re-posted only when a discount was actually removed, which avoids a
        // redundant emission.
        if (clearAllFleetDiscounts()) {
            postFleetList()
        }
    }
}
