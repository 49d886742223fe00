/*
 * Wraps the single active order from a home-screen legacy entity in the paged legacy response
 * shape.
 */
package com.belnolin.my.sdk.foundation.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.data.order.LegacyHomeActiveOrderEntity
import com.belnolin.my.sdk.foundation.domain.order.MFDLegacyOrderResponse
import com.belnolin.my.sdk.foundation.utils.extension.orZero

/**
 * There is no paging data, so the outstanding flag is false, the cursor is empty, count and total
 * share one value, and a null order gives an empty list.
 */
internal fun LegacyHomeActiveOrderEntity.asMFDLegacyOrderResponse(): MFDLegacyOrderResponse = MFDLegacyOrderResponse(
    count = this.count.orZero(),
    hasOutstanding = false,
    cursorResponse = "",
    total = this.count.orZero(),
    orders = listOfNotNull(
        this.order?.asMFDLegacyOrder()
    ),
)
