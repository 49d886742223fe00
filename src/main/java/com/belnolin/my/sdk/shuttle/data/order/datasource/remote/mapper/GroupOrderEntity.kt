/*
 * Converts a group order entity into the domain MSTGroupOrder, turning null scalars into zero or
 * empty strings and passing every item the order rescheduled by the given payment id.
 */
package com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.order.GroupOrderEntity
import com.belnolin.my.sdk.shuttle.domain.order.MSTGroupOrder
import com.belnolin.my.sdk.shuttle.domain.order.MSTPriceChanges

internal fun GroupOrderEntity.asMSTGroupOrder(rescheduleOrderId: Long?): MSTGroupOrder {
    // the order that was rescheduled by the item paid with the given id
    val rescheduledOrderId = orderItem?.firstOrNull {
        it?.rescheduledOrderId != null && it.paymentId == rescheduleOrderId
    }?.rescheduledOrderId
    val rescheduledOrder = orderItem?.firstOrNull { itemSub ->
        itemSub?.id == rescheduledOrderId
    }
    return MSTGroupOrder(
        groupId = groupId.orZero(),
        customerEmail = customerEmail.orEmpty(),
        customerName = customerName.orEmpty(),
        customerPhone = customerPhone.orEmpty(),
        items = orderItem.orEmpty().mapNotNull {
            // Null items are dropped, and each remaining item gets the same rescheduledOrder,
            // which is null when no item matched.
            it?.asMSTOrderDetail(rescheduledOrder)
        },
        priceChanges = priceChanges?.let {
            MSTPriceChanges(it.oldPrice.orZero(), it.newPrice.orZero())
        }
    )
}
