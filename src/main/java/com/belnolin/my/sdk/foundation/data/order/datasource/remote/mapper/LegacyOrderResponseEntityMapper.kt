/*
 * Maps a paged legacy order response by copying its metadata into count, total, cursor and
 * outstanding flag, and by mapping its records through the legacy list mapper.
 */
package com.belnolin.my.sdk.foundation.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.data.order.LegacyOrderResponseEntity
import com.belnolin.my.sdk.foundation.domain.order.MFDLegacyOrderResponse
import com.belnolin.my.sdk.foundation.utils.extension.orZero

/**
 * Here metadata is dereferenced and hasOutstanding is taken as is, with no null fallback.
 */
fun LegacyOrderResponseEntity.asMFDLegacyOrderResponse(): MFDLegacyOrderResponse = MFDLegacyOrderResponse(
    count = this.metadata.countData.orZero(),
    hasOutstanding = this.metadata.hasOutstanding,
    cursorResponse = this.metadata.cursorResponse.orEmpty(),
    total = this.metadata.totalData.orZero(),
    orders = this.records.asMFDLegacyOrders(),
)
