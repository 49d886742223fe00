package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.ride.confirmation.feature.MRDConfirmationFeature
import com.belnolin.my.sdk.ride.order.domain.model.MRDOrderRequest
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethodWithWalletModel
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeliveryConfirmationViewModel(
    val validateTimezoneUseCase: ValidateTimezoneUseCase
) : BaseViewModel() {

    val preOrder = ProLiveData<PreOrder>()

    /**
     * Both must be assigned before clearPromoLiveData or resetPromo runs, or the lateinit access
     * throws.
     */
    lateinit var promoCodeLiveData: MutableLiveData<String>
    lateinit var promoCodeWithValidationLiveData: MutableLiveData<PromotionCodeWithValidation?>

    private var animationJob: Job? = null

    /**
     * validate runs only from the success callback.
     */
    fun onConfirmationButtonClick(validate: () -> Unit)=
        viewModelScope.launch {
        val order = PreOrder.get()
        // An order with no scheduled time is sent with the current moment.
        val date = order.scheduledTime?.date ?: Date()

        MRDConfirmationFeature.onConfirmationButtonClick(
            orderRequest = MRDOrderRequest(
                type = order.takeBookingType(),
                serviceTypeId = order.serviceTypeBundle?.serviceType?.id.orZero(),
                carTypeName = order.serviceTypeBundle?.carType.orEmpty(),
                scheduledDate = DateUtils.dateToString(
                    date = date, outputFormat = DateUtils.DATE_FORMAT_UTC
                ),
                promoCode = order.promotionCodeWithValidation?.promoUsed?.code.orEmpty(),
                paymentMethodType = order.paymentMethodWithWalletModel?.paymentMethod?.type.orEmpty(),
                paymentMethodIdentifier = order.paymentMethodWithWalletModel?.paymentMethod?.identifier.orEmpty(),
            ),
            onLoading = { showLoadingWidget() },
            onLoaded = { hideLoadingWidget() },
            onRestrictedByOutstanding = {
                restrictedByOutstandingLiveData.postValue(it)

            },
            onInactiveDriverPartner = {},
            onValidatedSuccess = { validate.invoke() }
        )
    }

    val paymentMethod = ProLiveData<PaymentMethodWithWalletModel>()

    fun updateNotesToDriver(message: String?) {
        PreOrder.updateNotesToDriver(message.orEmpty())
        preOrder.value = PreOrder.get()
    }

    fun stopAnimateButtonOrder() {
        animationJob?.cancel()
        animationJob = null
    }

    /**
     * Restarts itself: after each 1 s wait it posts true, then calls this method again, which
     * cancels the finished job and launches a fresh one. Posting repeats every second until
     * stopAnimateButtonOrder is called or the scope ends.
     */
    fun actionToAnimateButtonOrder() {
        stopAnimateButtonOrder()
        animationJob = viewModelScope.launch {
            delay(1000)
            animateButtonOrder.postValue(true)
            actionToAnimateButtonOrder()
        }
        animationJob?.start()
    }

    fun updatePickUpDropOff(mplPickUp: MPLData?, mplDropOff: MPLData?) {
        mplPickUp?.let { PreOrder.updatePickUp(it) }
        mplDropOff?.let { PreOrder.updateDropOff(it) }
        // Re-read the shared order so observers see the updated locations; a null argument leaves
        // that side unchanged.
        preOrder.value = PreOrder.get()
    }

    fun clearPromoLiveData() {
        promoCodeLiveData.value = ""
        promoCodeWithValidationLiveData.value = null
    }

    fun resetPromo() {
        PreOrder.updatePromoCodeWithValidation(null)
        PromoUtils.clearPromo()
        clearPromoLiveData()
    }

    fun updatePreOrder() {
        preOrder.value = PreOrder.get()
    }

    fun validateTimezone(onValidated: () -> Unit, unValidated: () -> Unit) {
        showLoadingWidget()
        viewModelScope.launch {
            // With no pickup coordinate, neither callback runs; the loading widget is only hidden.
            val coordinate =
                PreOrder.get().pickupPlaceModel?.takeCoordinate() ?: run {
                    hideLoadingWidget()
                    return@launch
                }
            // The current time, formatted in the UTC pattern, is what goes out as the timeZone
            // value.
            val nowDate = DateUtils.dateToString(
                Calendar.getInstance().time,
                DateUtils.DATE_FORMAT_UTC
            )
            val response = validateTimezoneUseCase.invoke(
                location = PickupLocation(
                    latitude = coordinate.latitude,
                    longitude = coordinate.longitude
                ),
                timeZone = nowDate
            )
            // An unsuccessful response or a null body calls neither callback, but loading is still
            // hidden below.
            if (response is NetworkResponse.Success) {
                val body = response.body as RetrofitResponse<ValidateTimezoneResponse>?
                if (body != null) {
                    // A null differentLocation counts as validated; only an explicit true reaches
                    // unValidated.
                    if (body.data.differentLocation == true) {
                        unValidated.invoke()
                    } else {
                        onValidated.invoke()
                    }
                }
            }
            hideLoadingWidget()
        }
    }

}
