package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import android.app.Application
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.InputCodeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.promoAppliedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionAppliedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionBannerDeliveryClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionPageOpenEvent

/**
 * Builds tracking events for the delivery confirmation page from the current PreOrder, the
 * validated promo and the selected payment method.
 */
class DeliveryConfirmationViewModel(app: Application) :
        BaseViewModel(
                app,
        ) {
    @JvmField
    var eventHelper: TrackingEventHelper? = null

    /**
     * Only trackPromoAppliedEvent reads this, for the payment category and type sent to CleverTap.
     * If it has no value yet, both fields are sent as empty strings.
     */
    @JvmField
    val paymentMethod = ProLiveData<PaymentMethod>()

    /**
     * Sends a promo-applied event to CleverTap and then to Google Analytics. It does nothing when
     * no promo is validated or the applied promo has no code.
     */
    fun trackPromoAppliedEvent(promoSource: String?) {
        val preOrder = PreOrder.get()
        val promoCodeWithValidation = getPromoCodeWithValidation()
        promoCodeWithValidation?.let {
            val value = promoCodeWithValidation.promoUsed?.code.orEmpty()
            // An empty code counts as "no promo applied", so no event is sent for it.
            if ((value.isNotEmpty()) && eventHelper != null) {
                eventHelper?.apply {
                    promoAppliedEvent(
                            this,
                            TrackerTypeEnum.CLEVERTAP,
                            TrackingParams(
                                    isFirstTimeUser = UserUtil.getUser()?.takeUserId(),
                                    eventDate =  eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                                    promoCode = promoCodeWithValidation.promoUsed?.code.orEmpty(),
                                    hasVisitedHistory = promoSource.isNullOrEmpty(),
                                    serviceType = preOrder.category?.value.orEmpty(),
                                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString(),
                                    promoMethod = InputCodeEnum.getInputCodeByStatus(promoCodeWithValidation.promoUsed?.promoSource.orEmpty()).status,
                                    carTypeID = preOrder.serviceTypeBundle?.serviceType?.id?.orZero().toString(),
                                    serviceName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                                    paymentSourceType = paymentMethod.value?.category.orEmpty(),
                                    selectedPaymentsList = paymentMethod.value?.paymentType.orEmpty(),
                                    promoSource = promoSource,
                            )
                    )
                }
                // The Google Analytics event sends fewer fields than the CleverTap one: no car
                // type, service name or payment data.
                eventHelper?.apply {
                    promoAppliedEvent(
                            this,
                            TrackerTypeEnum.GOOGLEANALYTICS,
                            TrackingParams(
                                    isFirstTimeUser = UserUtil.getUser()?.takeUserId(),
                                    eventDate = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                                    promoCode = promoCodeWithValidation.promoUsed?.code.orEmpty(),
                                    hasVisitedHistory = promoSource.isNullOrEmpty(),
                                    serviceType = preOrder.category?.value.orEmpty(),
                                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString(),
                                    promoMethod = InputCodeEnum.getInputCodeByStatus(promoCodeWithValidation.promoUsed?.promoSource.orEmpty()).status,
                                    promoSource = promoSource,
                            )
                    )
                }
            }
        }


    }

    /**
     * Mirrors trackPromoAppliedEvent, but sends the subscription-applied event with the promo code
     * reduced to the part after the split below.
     */
    fun trackSubscriptionAppliedEvent(promoSource: String?) {
        val preOrder = PreOrder.get()
        val promoCodeWithValidation = getPromoCodeWithValidation()
        promoCodeWithValidation?.let {
            val value = promoCodeWithValidation.promoUsed?.code.orEmpty()
            // Nothing is tracked when the promo has no code. Unlike trackPromoAppliedEvent, this
            // check does not test eventHelper, because the ?.apply blocks already skip a null
            // helper.
            if (value.isNotEmpty()) {
                val userId = UserUtil.getUser()?.takeUserId().orEmpty()
                val promoId = promoCodeWithValidation.promoUsed?.code.orEmpty()
                // The code is split on either "SUBS_" or the user id, and the second piece is
                // kept. For example, "SUBS_123" splits into ["", "123"] and gives "123". When
                // neither delimiter appears, as in "PROMO10", split returns a single element, so
                // [1] throws and the full code is used instead.
                val idValue = try {
                    promoId.split("SUBS_", userId)[1]
                } catch (_: Exception) {
                    promoId
                }
                eventHelper?.apply {
                    subscriptionAppliedEvent(
                            this,
                            TrackerTypeEnum.CLEVERTAP,
                            TrackingParams(
                                    isFirstTimeUser = userId,
                                    eventDate =  eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                                    promoCode = idValue,
                                    hasVisitedHistory = promoSource.isNullOrEmpty(),
                                    serviceType = preOrder.category?.value.orEmpty(),
                                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString(),
                                    promoMethod = InputCodeEnum.getInputCodeByStatus(promoCodeWithValidation.promoUsed?.promoSource.orEmpty()).status,
                                    promoSource = promoSource,
                            )
                    )
                }
                eventHelper?.apply {
                    subscriptionAppliedEvent(
                            this,
                            TrackerTypeEnum.GOOGLEANALYTICS,
                            TrackingParams(
                                    isFirstTimeUser = userId,
                                    eventDate =  eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                                    promoCode = idValue,
                                    hasVisitedHistory = promoSource.isNullOrEmpty(),
                                    serviceType = preOrder.category?.value.orEmpty(),
                                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString(),
                                    promoMethod = InputCodeEnum.getInputCodeByStatus(promoCodeWithValidation.promoUsed?.promoSource.orEmpty()).status,
                                    promoSource = promoSource,
                            )
                    )
                }
            }
        }

    }

    /**
     * Sends to CleverTap only; there is no Google Analytics counterpart for this event.
     */
    fun trackSubscriptionPageOpenedEvent() {
        eventHelper?.apply {
            subscriptionPageOpenEvent(
                    this,
                    TrackerTypeEnum.CLEVERTAP,
                    TrackingParams(
                            isFirstTimeUser = UserUtil.getUser()?.takeUserId(),
                            eventDate = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    )
            )
        }
    }

    /**
     * The service type name is passed in the serviceTypeId field, and the same params go to
     * CleverTap and Google Analytics.
     */
    fun trackSubscriptionBannerClickedEvent(serviceTypeName: String) {
        eventHelper?.apply {
            subscriptionBannerDeliveryClickedEvent(
                    this,
                    TrackerTypeEnum.CLEVERTAP,
                    TrackingParams(
                            isFirstTimeUser = UserUtil.getUser()?.takeUserId(),
                            eventDate = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                            serviceTypeId = serviceTypeName,

                    )
            )
        }
        eventHelper?.apply {
            subscriptionBannerDeliveryClickedEvent(
                    this,
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                            isFirstTimeUser = UserUtil.getUser()?.takeUserId(),
                            eventDate = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                            serviceTypeId = serviceTypeName,

                    )
            )
        }
    }
}
