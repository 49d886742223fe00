/*
 * Declares suspend operations for fetching orders, each wrapping its result in MFDFlow. It covers
 * cursor-paged order lists, legacy active, scheduled and history lists, a shared-trip lookup, and
 * the legacy home active order.
 */
package com.belnolin.my.sdk.foundation.domain.order.repository

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.order.MFDLegacyOrderResponse
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderResponse

interface OrderRepository {
    suspend fun getOrders(
        limit: Int,
        query: String,
        status: String,
        type: String,
        cursor: String
    ): MFDFlow<MFDOrderResponse>

    suspend fun getLegacyActiveScheduleOrders(
        limit: Int,
        status: String,
        cursor: String,
        onlyRecommended: Boolean
    ): MFDFlow<MFDLegacyOrderResponse>

    suspend fun getLegacyHistoryOrders(
        limit: Int,
        status: String,
        cursor: String,
        onlyLottoAvail: Boolean
    ): MFDFlow<MFDLegacyOrderResponse>

    /**
     * The payload type is nullable, so a successful result may still carry no string.
     */
    suspend fun getShareTrip(tripId: String, second: Long): MFDFlow<String?>
    suspend fun getLegacyHomeActiveOrder(): MFDFlow<MFDLegacyOrderResponse>
}
