package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import android.content.Context
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.lastServiceSearched2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.lastServiceUsed2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderConfirmation2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.paymentSelectedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.serviceSelect2Event

class DeliveryConfirmationViewModel(@JvmField val context: Context) : BaseViewModel() {

    /**
     * While this is null, every track method below returns without sending anything.
     */
    @JvmField
    var eventHelper: TrackingEventHelper? = null

    fun trackOrderConfirmationEvent() {
        val preOrder = PreOrder.get()
        // The app language falls back to "in". Only "en" picks nameEn; any other language uses
        // nameId.
        val locale = LocaleHelper.retrieveAppLanguage(context, "in")

        val serviceType = if(locale == "en") {
            preOrder.serviceTypeBundle?.serviceType?.nameEn ?: ""
        } else {
            preOrder.serviceTypeBundle?.serviceType?.nameId ?: ""
        }

        // Missing places, coordinates or city become empty strings, so the event is still sent
        // with every field filled.
        val pickupPoint = preOrder.pickupPlaceModel?.takeName() ?: ""
        val pickupPointCoordinate = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng()?.toStringParam() ?: ""
        val destinationPoint = preOrder.dropOffPlaceModel?.takeName() ?: ""
        val destinationPointCoordinate = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()?.toStringParam() ?: ""
        val origin = preOrder.serviceArea?.city ?: ""

        val fareType = if (preOrder.serviceTypeBundle?.isFixedFare == true)
            FareTypeEnum.FIXED_PRICE.value else FareTypeEnum.METERED.value

        // Stays 0.0 when the bundle has no fare. A fixed-fare order reports the fixed price, and a
        // metered order reports estimationMin.
        var totalFare = 0.0
        if (fareType == FareTypeEnum.FIXED_PRICE.value) {
            preOrder.serviceTypeBundle?.fare?.let {
                totalFare = it.fixed
            }
        } else {
            preOrder.serviceTypeBundle?.fare?.let {
                totalFare = it.estimationMin
            }
        }

        val journeyType = if (preOrder.isScheduled) OrderTypeEnum.ADVANCE.value
            else OrderTypeEnum.IMMEDIATE.value

        // With no payment method selected, the category, fare method and method name are all sent
        // as empty strings.
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        val paymentCategory = paymentMethod?.type ?: ""
        val fareMethod = paymentMethod?.category ?: ""

        // `let` runs even when type is null, so a null type is looked up as "". Cards report their
        // cc_type, and every other method reports its type.
        val paymentMethodName = if (paymentMethod?.type.let { PaymentMethodEnum.byType(it ?: "") }.type
                == PaymentMethodEnum.CC.type)
            paymentMethod?.cc_type ?: ""
        else paymentMethod?.type ?: ""

        eventHelper?.orderConfirmation2Event(
                trackerType = TrackerTypeEnum.CLEVERTAP,
                params = TrackingParams(
                                userId = UserUtil.user?.takeUserId() ?: "",
                                vehicleType = preOrder.serviceTypeBundle?.serviceType?.id?.orZero().toString(),
                                serviceType = preOrder.serviceTypeBundle?.carType ?: "",
                                vehicleGroup = serviceType,
                                journeyType = journeyType,
                                fareType = fareType,
                                pickUpLocation = pickupPoint,
                                pickUpLocationCoordinate = pickupPointCoordinate,
                                destination = destinationPoint,
                                destinationCoordinate = destinationPointCoordinate,
                                totalFare = totalFare,
                                paymentMethodName = paymentMethodName,
                                fareMethod = fareMethod,
                                paymentCategory = paymentCategory,
                                origin = origin))
    }

    fun trackLastServiceSearchEvent(serviceTypeName: String) {
        eventHelper?.lastServiceSearched2Event(
                trackerType = TrackerTypeEnum.CLEVERTAP,
                params = TrackingParams(vehicleGroup = serviceTypeName))
    }

    /**
     * Here the language arrives as a string. Only "en" selects nameEn, the same rule as in
     * trackOrderConfirmationEvent.
     */
    fun trackServiceSelectEvent(serviceTypeBundle: ServiceTypeBundle, localeHelper: String) {
        val serviceType = if(localeHelper == "en") {
            serviceTypeBundle.serviceType?.nameEn ?: ""
        } else {
            serviceTypeBundle.serviceType?.nameId ?: ""
        }

        eventHelper?.serviceSelect2Event(
                trackerType = TrackerTypeEnum.CLEVERTAP,
                params = TrackingParams(
                        vehicleType = serviceTypeBundle.serviceType?.id.orZero().toString(),
                        vehicleGroup = serviceType,
                        serviceType = serviceTypeBundle.carType ?: "",
                        fareType = if (serviceTypeBundle.isFixedFare) FareTypeEnum.FIXED_PRICE.value
                                    else FareTypeEnum.METERED.value))
    }

    fun trackLastServiceUsedEvent(serviceTypeBundle: ServiceTypeBundle, localeHelper: String) {
        val serviceType = if(localeHelper == "en") {
            serviceTypeBundle.serviceType?.nameEn ?: ""
        } else {
            serviceTypeBundle.serviceType?.nameId ?: ""
        }

        eventHelper?.lastServiceUsed2Event(
                trackerType = TrackerTypeEnum.CLEVERTAP,
                params = TrackingParams(vehicleGroup = serviceType))
    }

    fun trackPaymentSelectedEvent(paymentMethod: PaymentMethod) {
        // Only card methods send up to the first 6 characters of display; a shorter display is
        // sent whole. Any other method sends an empty string.
        var methodNameFirst6Digit = ""
        if (PaymentMethodUtils.isCC(paymentMethod.type)) {
            methodNameFirst6Digit = (paymentMethod.display ?: "").take(6)
        }

        eventHelper?.paymentSelectedEvent(
                trackerType = TrackerTypeEnum.CLEVERTAP,
                params = TrackingParams(
                                paymentMethod = methodNameFirst6Digit,
                                paymentCategory = paymentMethod.type ?: ""))
    }
}
