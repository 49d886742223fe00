package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionDiscountUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.FleetListWidget
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

class DeliveryConfirmationViewModel @Inject constructor(
    private val getSubscriptionDiscountUseCase: GetSubscriptionDiscountUseCase,
) : BaseViewModel() {

    val paymentMethod = ProLiveData<PaymentMethod>()
    val fleetListWidgetParam = ProLiveData<FleetListWidget.FleetListWidgetParam>()

    var promoCodeLiveData: MutableLiveData<String> = MutableLiveData()

    // single live data message to be removed once service type not available
    val unsupportServiceTypeSnackbar = PostLiveData<String>()

    val isBottomInformationLoading = ProLiveData<Boolean>()

    fun getSubscriptionDiscount(lockedPrice: Long) {
        // The request is made only when no promo code is stored and the locked price is not
        // negative.
        if (PromoUtils.getPromoCode().isNullOrEmpty() && lockedPrice >= 0) {

            isBottomInformationLoading.postValue(true)

            val order = PreOrder.get()

            // Stays null unless the order is scheduled and has a scheduled date.
            val scheduleDate = order.scheduledTime?.date.takeIf {
                order.isScheduled
            }?.run {
                val calendar = Calendar.getInstance()
                calendar.time = this
                // The millisecond timestamp is read as microseconds, so the result is timeInMillis
                // divided by 1000 (epoch seconds). For example, 90_000 ms becomes 90.
                TimeUnit.MILLISECONDS.convert(calendar.timeInMillis, TimeUnit.MICROSECONDS)
            }

            val promoStr = promoCodeLiveData.value ?: ""

            // Without a pickup coordinate no request is sent. The destination may be absent and is
            // then sent as 0.0.
            val pickupLatLng = order.pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: return
            val destLatLng = order.dropOffPlaceModel?.takeCoordinate()?.toLatLng()

            val selectedPaymentWithWallet = order.paymentMethodWithWalletModel
            val selectedPayment = selectedPaymentWithWallet?.paymentMethod

            val serviceTypeBundle = order.takeBookingType()

            // viewModelScope runs on the main dispatcher, so the error branches below can assign
            // genericErrorLiveData.value directly instead of posting.
            viewModelScope.launch {
                val discountResponse = getSubscriptionDiscountUseCase(
                    lat = pickupLatLng.latitude,
                    lng = pickupLatLng.longitude,
                    paymentMethodType = selectedPayment?.type.orEmpty(),
                    paymentMethodSubType = selectedPayment?.identifier.orEmpty(),
                    serviceTypeSelected = serviceTypeBundle,
                    fleetList = toContentFleets(),
                    hashing = fleetListWidgetParam.value?.hashing
                        ?: "",
                    promoCode = promoStr,
                    latitudeDest = destLatLng?.latitude.orZero(),
                    longitudeDest = destLatLng?.longitude.orZero(),
                    lockedPrice = lockedPrice,
                    scheduledTime = scheduleDate,
                    paymentName = selectedPayment?.display.orEmpty()
                )

                when (discountResponse) {
                    is NetworkResponse.Success -> {
                        resetFleetList()
                        var subsApplied = false
                        fleetListWidgetParam.value?.run {
                            val fleetFromSubscription = discountResponse.body.data

                            // Fleets without a service type id are skipped. Fleets with no
                            // matching entry keep no discount, and only the first matching entry
                            // is used.
                            fleetList?.forEach { fleet ->
                                val serviceTypeId = fleet.serviceType?.id ?: return@forEach
                                val subsDiscount =
                                    fleetFromSubscription.find { it.serviceTypeId == serviceTypeId }
                                // pick matched service
                                subsDiscount?.run {
                                    // set estimation discount
                                    fleet.fare?.estimationMinDiscount = estimationMinDiscount
                                    fleet.fare?.estimationMaxDiscount = estimationMaxDiscount

                                    // set fixed fare discount
                                    fleet.fare?.fixedDiscount = fixedFareDiscount

                                    // Subscription storage gets an empty string in place of a null
                                    // description, while the bundle below gets the description as
                                    // returned.
                                    val promoAppliedDesc = description.orEmpty()
                                    val promoAppliedCode = code
                                    val promoAppliedSubsOrderId = subsOrderId
                                    val promoAppliedTitleId = titleId
                                    val promoAppliedTitleEn = titleEn
                                    // set promo applied.
                                    fleet.promoOrSubsApplied = ServiceTypeBundle.PromoOrSubsApplied(
                                        description,
                                        promoAppliedCode,
                                        promoAppliedSubsOrderId,
                                        promoAppliedTitleId,
                                        promoAppliedTitleEn
                                    )

                                    (PreOrder.get().serviceTypeBundle?.run {
                                        // subsApplied becomes true only when the matched fleet is
                                        // the service type already chosen in PreOrder. A null
                                        // bundle or service type counts as no match.
                                        serviceType?.run {
                                            id == serviceTypeId
                                        } ?: false
                                    } == true).also {
                                        if (it) {
                                            subsApplied = true

                                            // update service type bundle with one that contain promo / subscription code
                                            PreOrder.updateService(fleet)

                                            // set subscription
                                            SubscriptionUtils.setSubscription(
                                                promoAppliedSubsOrderId.orZero(),
                                                promoAppliedDesc,
                                                promoAppliedCode,
                                                lockedPrice == 0L,
                                                promoAppliedTitleId,
                                                promoAppliedTitleEn
                                            )

                                            updatePromoApplied(
                                                promoAppliedDesc,
                                                promoAppliedCode,
                                                promoAppliedSubsOrderId.orZero()
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // Reposting lets observers see the fleets mutated in place above. If there
                        // is no current value, null is posted.
                        fleetListWidgetParam.postValue(
                            // keep an empty list instead of a null fleet list
                            fleetListWidgetParam.value?.copy(
                                fleetList = fleetListWidgetParam.value?.fleetList.orEmpty()
                            )
                        )
                        // Runs only for a positive locked price when no subscription matched the
                        // chosen service and a subscription description was already stored. The
                        // stored subscription is reapplied with the extra false flag.
                        if (lockedPrice > 0 && !subsApplied &&
                            !SubscriptionUtils.getSubscriptionDescription().isNullOrEmpty()
                        ) // subscription applies to no fleet: keep it and show the unsupported service type snackbar
                        {
                            updatePromoApplied(
                                SubscriptionUtils.getSubscriptionDescription().orEmpty(),
                                SubscriptionUtils.getSubscriptionCode().orEmpty(),
                                SubscriptionUtils.getSubscriptionOrderId().orZero(),
                                false
                            )

                            // The snackbar names the selected fleet, or else the first fleet. If
                            // there is no selection and the list is empty, nothing is posted.
                            fleetListWidgetParam.value?.run {
                                selectedFleet?.run {
                                    unsupportServiceTypeSnackbar.postValue(this.name.orEmpty())
                                } ?: run {
                                    if (fleetList.isNotEmpty()) {
                                        unsupportServiceTypeSnackbar.postValue(fleetList.first().name.orEmpty())
                                    }
                                }
                            }
                        }

                        // An empty message marks the successful outcome.
                        trackSubscriptionAppliedEvent("")
                        // Auto-apply is disabled only when the response listed at least one
                        // discount.
                        if (discountResponse.body.data.isNotEmpty())
                            setAutoAppliedDisable(true)

                        autoApplyPromoIfNeeded()
                    }
                    is NetworkResponse.ServerError -> {
                        resetFleetList()
                        updatePromoCode(null)
                        clearPromoLiveData()
                        genericErrorLiveData.value = discountResponse.body
                        var message = discountResponse.body?.message
                        if (message.isNullOrBlank()) {
                            message = GenericErrorResponse.generalError().message.orEmpty()
                        }
                        // Tracked only when the error carries a body, with the general error
                        // message used in place of a blank one.
                        discountResponse.body?.let { trackSubscriptionAppliedEvent(message) }
                        getPromoCodeWithValidation()?.promoUsed?.eligibleToApply =
                            false
                    }
                    is NetworkResponse.NetworkError -> {
                        resetFleetList()
                        updatePromoCode(null)
                        clearPromoLiveData()
                        genericErrorLiveData.value =
                            GenericErrorResponse.generalError()
                        getPromoCodeWithValidation()?.promoUsed?.eligibleToApply =
                            false
                    }
                    is NetworkResponse.UnknownError -> {
                        resetFleetList()
                        updatePromoCode(null)
                        clearPromoLiveData()
                        genericErrorLiveData.value =
                            GenericErrorResponse.generalError()
                        getPromoCodeWithValidation()?.promoUsed?.eligibleToApply =
                            false
                    }
                }

                // Cleared after every one of the four response outcomes.
                isBottomInformationLoading.postValue(false)
            }
        }
    }
}
