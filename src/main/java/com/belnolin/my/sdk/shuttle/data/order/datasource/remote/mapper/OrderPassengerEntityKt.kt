/*
 * Maps order passenger entities to domain passengers and attaches to each one the price difference
 * from the matching passenger in a previous order.
 */
package com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.order.OrderDetailEntity
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail

/**
 * outstandingPrice is not computed here. It is taken as given, so single-item callers decide what
 * difference applies.
 */
internal fun OrderDetailEntity.OrderPassengerEntity.asMSTOrderPassenger(
    pricesDifference: Double, /* Current actual price minus the previous order's actual price */
): MSTOrderDetail.MSTOrderPassenger {
    return MSTOrderDetail.MSTOrderPassenger(
        id = id.orZero(),
        name = name.orEmpty(),
        orderItemId = orderItemId.orZero(),
        passenger = passenger.orZero(),
        salutation = salutation.orEmpty(),
        vesselSeat = vesselSeat.orZero(),
        actualPrice = actualPrice.orZero(),
        outstandingPrice = pricesDifference,
    )
}

internal fun List<OrderDetailEntity.OrderPassengerEntity?>?.asMSTOrderPassengers(
    reschedulePreviousPassengers: List<MSTOrderDetail.MSTOrderPassenger>?,
): List<MSTOrderDetail.MSTOrderPassenger> {
    // A null list yields an empty result, and mapNotNull removes null elements.
    return this.orEmpty().mapNotNull {
        // Previous passengers are matched on the passenger field, and find takes the first match.
        // If either value is null, or no previous list exists, the previous price defaults through
        // orZero.
        val previousPassenger =
            reschedulePreviousPassengers?.find { passenger -> passenger.passenger == it?.passenger }
        // Example: a current actual price of 150000 against a previous 120000 gives 30000. A
        // cheaper new ticket gives a negative value. With no match, the difference is the full
        // actual price.
        it?.asMSTOrderPassenger(
            pricesDifference = it.actualPrice.orZero() - previousPassenger?.actualPrice.orZero()
        )
    }
}
