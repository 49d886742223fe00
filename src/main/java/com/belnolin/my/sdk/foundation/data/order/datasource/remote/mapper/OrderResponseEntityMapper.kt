/*
 * Maps a paged order response into its domain form, copying metadata into count, total, cursor and
 * outstanding flag and mapping records through asMFDOrders.
 */
package com.belnolin.my.sdk.foundation.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.data.order.OrderResponseEntity
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderResponse
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero

/**
 * When metadata is null, count and total go through orZero, hasOutstanding through orFalse, and
 * the cursor becomes empty.
 */
fun OrderResponseEntity.asMFDOrderResponse(): MFDOrderResponse = MFDOrderResponse(
    count = this.metadata?.countData.orZero(),
    hasOutstanding = this.metadata?.hasOutstanding.orFalse(),
    cursorResponse = this.metadata?.cursorResponse.orEmpty(),
    total = this.metadata?.totalData.orZero(),
    orders = this.records.asMFDOrders(),
)
