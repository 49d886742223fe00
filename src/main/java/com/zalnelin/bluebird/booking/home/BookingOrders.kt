/*
 * Turns a BookingRequestModel from the older screens into the gateway's order. It matches the
 * request's ids against the service types and payment methods the caller has already loaded,
 * writes the result to PreOrder, and then asks the repository to create the order. The caller has
 * to pass current lists: an id that matches nothing leaves that part of the order empty rather
 * than failing.
 */
package com.zalnelin.bluebird.booking.home

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethodWithWalletModel
import com.zalnelin.bluebird.data.order.models.TimeSchedule
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.model.booking.request.BookingRequestModel
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import java.util.Date

/**
 * A booking request of the older screens sent as the gateway's order: its pickup, drop-off, note,
 * trip purpose, car type (among the service types offered) and payment method (among the rider's),
 * for now, for a pickup time, or (on the street) for the hailed taxi's number.
 */
object BookingOrders {
    /**
     * Returns whatever createOrder returns. A null pickupTime means the booking is for now (or a
     * street hail); a non-null one makes it scheduled.
     */
    suspend fun create(
        orderRepository: OrderRepository,
        request: BookingRequestModel,
        pickupTime: Date?,
        serviceTypes: List<ServiceTypeBundle>,
        paymentMethods: List<PaymentMethod>,
        language: String,
        user: User?,
    ) = run {
        // If no offered service type has the request's id, the bundle is null, and so are the
        // fleet options.
        val bundle = serviceTypes.firstOrNull { it.serviceType?.id == request.servceTypeId }
        // An exact match on token and type wins; otherwise the first method of the same type is
        // used. For example, with two card methods A and B, token B picks B, while an unknown
        // token picks A. With no method of that type, no payment is set.
        val payment = paymentMethods.firstOrNull { it.identifier == request.epaymentToken && it.type == request.paymentMethod }
            ?: paymentMethods.firstOrNull { it.type == request.paymentMethod }
        // The request's details reach the gateway call only through this PreOrder, because
        // createOrder below is not passed them, so it must be set first.
        PreOrder.set(PreOrder(
            pickupPlaceModel = place(request.pickupAddress, request.pickupLatitude, request.pickupLongitude),
            dropOffPlaceModel = request.dropoffAddress?.let { place(it, request.dropoffLatitude, request.dropoffLongitude) },
            serviceTypeBundle = bundle,
            fleetOptions = bundle?.let { listOf(it) },
            paymentMethodWithWalletModel = payment?.let { PaymentMethodWithWalletModel(it, null) },
            tripPurpose = request.tripPurpose,
            noteToDriver = request.notetoDriver,
            category = CategoryEnum.RIDE,
            isScheduled = pickupTime != null,
            scheduledTime = pickupTime?.let { TimeSchedule(date = it) },
            orderType = when {
                // A street hail wins even when a pickup time is given. In that case isScheduled is
                // still true, but the type is EASYRIDE.
                request.isOnStreetRide -> OrderTypeEnum.EASYRIDE
                // With no street hail, any pickup time makes the order ADVANCE; otherwise it is
                // IMMEDIATE.
                pickupTime != null -> OrderTypeEnum.ADVANCE
                else -> OrderTypeEnum.IMMEDIATE
            },
            carNumber = request.carNumber,
        ))
        // Without a passed rider, the one UserUtil holds is used.
        orderRepository.createOrder(user ?: UserUtil.getUser(), language, null, null, null, false)
    }

    /**
     * The place has an empty id, and the address text serves as both name and address; a null
     * address becomes empty text for both.
     */
    private fun place(address: String?, latitude: Double, longitude: Double) = MPLData(
        id = "",
        name = address.orEmpty(),
        coordinate = MPLCoordinate(latitude, longitude),
        address = address.orEmpty(),
        isSubplaceRequired = false,
        subplaces = emptyList(),
        polygon = emptyList(),
    )
}
