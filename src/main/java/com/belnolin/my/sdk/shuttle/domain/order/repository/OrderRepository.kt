/*
 * Declares the suspend operations for shuttle orders. Session and pre-payment state is read, set
 * and cleared through the "memory" methods, while the remaining calls return MFDFlow results that
 * carry data or an error. upsertSession produces the String that the order use cases pass on to
 * createOrder or rescheduleOrder. Those use cases then clear the session and pre-payment state.
 */
package com.belnolin.my.sdk.shuttle.domain.order.repository

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.order.MSTGroupOrder
import com.belnolin.my.sdk.shuttle.domain.order.MSTLastTripPurpose
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTPendingOrder
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.domain.order.MSTUnpaidGroupOrderDetail

interface OrderRepository {
    /**
     * The session is returned directly and is never null, unlike the pre-payment getter, which is
     * wrapped in an MFDFlow.
     */
    suspend fun getSessionFromMemory(): MSTSession
    suspend fun setSessionToMemory(session: MSTSession)
    suspend fun clearSession()
    suspend fun getPrePaymentFromMemory(): MFDFlow<MSTPrePayment>
    suspend fun setPrePaymentFromMemory(prePayment: MSTPrePayment)
    suspend fun clearPrePaymentData()
    /**
     * The returned String is the id that createOrder takes as requestId and rescheduleOrder takes
     * as id, so this call has to succeed first.
     */
    suspend fun upsertSession(): MFDFlow<String>
    suspend fun createOrder(requestId: String): MFDFlow<MSTGroupOrder>
    suspend fun rescheduleOrder(id: String): MFDFlow<MSTOrderDetail>
    /**
     * The result is nullable, so callers must handle a missing cached detail.
     */
    suspend fun getOrderDetailFromMemoryById(tripId: Long): MSTOrderDetail?
    suspend fun getOrderDetail(tripId: Long, onMemoryHit: (MSTOrderDetail) -> Unit): MFDFlow<MSTOrderDetail>
    suspend fun getUnpaidGroupOrderDetail(
        tripId: Long,
        selectedTripId: Long?
    ): MFDFlow<MSTUnpaidGroupOrderDetail>

    suspend fun getGroupOrderById(
        id: Long,
        selectedTripId: Long?
    ): MFDFlow<MSTGroupOrder>

    suspend fun cancelOrder(id: Long, reasonId: Long): MFDFlow<String>
    suspend fun payOrder(prePayment: MSTPrePayment): MFDFlow<Long>
    suspend fun deleteOrder(id: Long): MFDFlow<String>

    suspend fun getPendingOrder(): MFDFlow<MSTPendingOrder>
    suspend fun getLastTripPurpose(area: String): MFDFlow<List<MSTLastTripPurpose>>
}
