package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeValidation
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.order.models.PromotionDiscount
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.domain.promo.ValidatePromoDiscountUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.FleetListWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class DeliveryConfirmationViewModel(
        private val context: Context,
        private val validatePromoDiscountUseCase: ValidatePromoDiscountUseCase
) : BaseViewModel() {

    /**
     * Set by deleteSchedule and never reset in this class.
     */
    var isDeleteSchedule = false

    val fleetListWidgetParam = ProLiveData<FleetListWidget.FleetListWidgetParam?>()

    var promoCodeLiveData = MutableLiveData<String>()

    var promoCodeWithValidationLiveData = MutableLiveData<PromotionCodeWithValidation>()

    fun setFlightNumber(flightNumber: String) {
        PreOrder.updateFlightNumber(flightNumber)
    }

    fun getFlightNumber() =
            PreOrder.get().flightNumber.orEmpty()


    fun updateSchedule(date: Date, timezone: String): PreOrder {
        val schedule = PreOrder.updateSchedule(date)
        PreOrder.updateSchedule(date)
        // The flag passed on is true only when a promo code is set, is not blank and differs from
        // the R.string.promo placeholder text.
        val isPromoEmpty = getPromoCodeWithValidation()?.code != context.getString(R.string.promo)
        getFleetServiceList(isPromoEmpty && !getPromoCodeWithValidation()?.code.isNullOrBlank())
        PreOrder.updateTimezone(timezone)
        return schedule
    }

    fun deleteSchedule(): PreOrder {
        val schedule = PreOrder.deleteSchedule()
        isDeleteSchedule = true
        val isPromoEmpty = getPromoCodeWithValidation()?.code !=
                context.getString(R.string.promo)
        getFleetServiceList(isPromoEmpty && !getPromoCodeWithValidation()?.code.isNullOrBlank())
        return schedule
    }

    fun setFleetListMode(isScheduled: Boolean) {
        // With no current param the value stays null.
        val param = fleetListWidgetParam.value as? FleetListWidget.FleetListWidgetParam?
        fleetListWidgetParam.value = param?.copy(withPromo = isScheduled)
    }

    /**
     * A blank value or the literal "Promo" both count as no promo code.
     */
    fun isPromoEmpty(): Boolean =
            promoCodeLiveData.value.isNullOrBlank() || promoCodeLiveData.value.equals("Promo")

    fun updatePromoCode(validation: PromotionCodeWithValidation?) {
        // A null validation clears PromoUtils before the null is stored in PreOrder.
        if (validation == null) {
            PromoUtils.clearPromo()
        }
        PreOrder.updatePromoCodeWithValidation(validation)
    }

    fun validatePromo(preOrder: PreOrder, defaultShow: Boolean = true) {
        val promoCode = promoCodeLiveData.value.orEmpty()
        // Without a pickup coordinate no request is sent and no LiveData changes.
        val pickupLocation = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: return
        val dropOffLocation = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        // Only a scheduled order sends its pickup time
        val scheduledDate = preOrder.scheduledTime?.takeIf { preOrder.isScheduled }?.date
        // Converts as if timeInMillis were microseconds, which divides by 1000, so the value sent
        // is epoch seconds: 1,700,000,000,000 ms becomes 1,700,000,000.
        val scheduledDateMillis = scheduledDate?.let {
            Calendar.getInstance().apply { time = it }
                    .let { TimeUnit.MILLISECONDS.convert(it.timeInMillis, TimeUnit.MICROSECONDS) }
        }
        val bookingType = preOrder.takeBookingType()
        // Falls back to "en" when no app language is stored.
        val language = LocaleHelper.retrieveAppLanguage(context, "en")

        viewModelScope.launch {
            val result = validatePromoDiscountUseCase(
                    // destination
                    destinationLat = dropOffLocation?.latitude.orZero(),
                    destinationLong = dropOffLocation?.longitude.orZero(),
                    // payment method
                    paymentType = paymentMethod?.identifier.orEmpty(),
                    paymentTypeDetail = paymentMethod?.type.orEmpty(),
                    // location
                    latitude = pickupLocation.latitude,
                    longitude = pickupLocation.longitude,
                    // pickup time and promo code
                    pickupTime = scheduledDateMillis,
                    promotionCode = promoCode,
                    bookingType = bookingType,
                    emptyList(),
                    // language
                    language = language,
                    // fleet
                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero(),
                    carId = preOrder.serviceTypeBundle?.carId.orEmpty(),
                    carType = preOrder.serviceTypeBundle?.carType.orEmpty(),
                    category = preOrder.category?.value.orEmpty()
            )
            when (result) {
                is NetworkResponse.Success -> {
                    resetFleetList()
                    val discountCollection = arrayListOf<PromotionDiscount>()

                    // A null carType is stored as an empty string.
                    result.body.data.forEach {
                        discountCollection.add(PromotionDiscount(it.description, it.estimationMin,
                                it.estimationMax, it.fixed, it.serviceTypeId, it.carType.orEmpty()))
                    }

                    val isValid = result.body.valid

                    // An empty discount list leaves every fare unchanged.
                    if (discountCollection.isNotEmpty()) {
                        // Fares are edited in place on the bundles already held; for each service
                        // type the first matching discount wins, and bundles with no match keep
                        // their current fare.
                        fleetListWidgetParam.value?.let { param ->
                            param.fleetList?.forEach { bundle ->
                                bundle.serviceType?.id?.let { id ->
                                    val selectedPromotion =
                                            discountCollection.firstOrNull { it.serviceTypeId == id }
                                    selectedPromotion?.let {
                                        bundle.fare?.estimationMinDiscount = it.estimationMin
                                        bundle.fare?.estimationMaxDiscount = it.estimationMax
                                        bundle.fare?.descriptionDiscount = it.description
                                        bundle.fare?.fixedDiscount = it.fixedFare
                                    }
                                }
                            }
                        }

                        // Re-publishes the param so observers redraw the fares edited in place
                        // above.
                        fleetListWidgetParam.postValue(fleetListWidgetParam.value?.let {
                            it.copy(
                                    fleetList = fleetListWidgetParam.value?.fleetList.orEmpty()
                            )
                        })
                    }

                    // Both promo and promotionCodeValidation carry the same discounts and validity
                    // flag.
                    promoCodeWithValidationLiveData.value = PromotionCodeWithValidation(
                            code = promoCode,
                            promo = PromotionCodeValidation(discountCollection, isValid),
                            promoUsed = PromoV2(code = promoCode),
                            showNotif = defaultShow,
                            canRemove = true,
                            promotionCodeValidation = PromotionCodeValidation(discountCollection, isValid)
                    )
                    // An empty message is tracked for a successful apply.
                    trackPromoAppliedEvent("")

                }
                is NetworkResponse.ServerError -> {
                    resetFleetList()
                    // A server error still publishes the code, but with no discounts and marked
                    // invalid.
                    promoCodeWithValidationLiveData.value = PromotionCodeWithValidation(
                            code = promoCode,
                            promo = PromotionCodeValidation(emptyList(), false),
                            showNotif = defaultShow
                    )

                    genericErrorLiveData.value = result.body
                    // Falls back to the general error text when the body is not a
                    // GenericErrorResponse or carries no message.
                    var message = if ((result.body as? GenericErrorResponse?)?.message.isNullOrBlank()) {
                        GenericErrorResponse.generalError().message.orEmpty()
                    } else (result.body as? GenericErrorResponse?)?.message.orEmpty()
                    // Tracking is skipped when the error body is null.
                    result.body?.let { trackPromoAppliedEvent(message) }
                    getPromoCodeWithValidation()?.promoUsed?.eligibleToApply = false
                }
                is NetworkResponse.NetworkError -> {
                    // A network error publishes no new validation; it only marks the promo already
                    // in use as not eligible.
                    getPromoCodeWithValidation()?.promoUsed?.eligibleToApply = false
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                    getPromoCodeWithValidation()?.promoUsed?.eligibleToApply = false
                }
            }
        }
    }
}
