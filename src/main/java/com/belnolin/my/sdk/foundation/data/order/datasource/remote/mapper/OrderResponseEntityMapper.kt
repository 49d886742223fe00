package com.belnolin.my.sdk.foundation.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.data.order.OrderResponseEntity
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderResponse
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero

/**
 * Each metadata field falls back on its own, so missing metadata still gives a response, with an
 * empty cursor.
 */
fun OrderResponseEntity.asMFDOrderResponse(): MFDOrderResponse = MFDOrderResponse(
    countData = this.metadata?.countData.orZero(),
    hasOutstanding = this.metadata?.hasOutstanding.orFalse(),
    cursor = this.metadata?.cursorResponse.orEmpty(),
    totalData = this.metadata?.totalData.orZero(),
    records = this.records.asMFDOrders(),
)
