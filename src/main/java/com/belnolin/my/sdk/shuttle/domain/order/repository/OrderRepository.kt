package com.belnolin.my.sdk.shuttle.domain.order.repository

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrder
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderGroupDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentResult
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import kotlinx.coroutines.flow.Flow

/**
 * Session and pre-payment data held in memory sit beside the remote order calls. The create and
 * reschedule use cases clear both only after an order call succeeds.
 */
interface OrderRepository {
    suspend fun getSessionFromMemory(): Flow<MSTSession?>
    suspend fun setSessionToMemory(session: MSTSession)
    suspend fun clearSession()
    suspend fun getPrePaymentFromMemory(): Flow<MSTPrePayment?>
    suspend fun setPrePaymentFromMemory(prePayment: MSTPrePayment)
    suspend fun clearPrePaymentData()
    /**
     * The returned string is what the order use cases pass as sessionId to createOrder and
     * rescheduleOrder, so this call must succeed first.
     */
    suspend fun upsertSession(): MFDFlow<String>
    suspend fun createOrder(sessionId: String): MFDFlow<Long>
    suspend fun rescheduleOrder(sessionId: String): MFDFlow<Long>
    suspend fun getOrderDetailFromMemoryById(orderId: Long): MFDFlow<MSTOrderDetail?>
    /**
     * Callers must handle a null MSTOrderDetail both in onCacheLoaded and in the returned flow.
     */
    suspend fun getOrderDetail(orderId: Long, onCacheLoaded: (MSTOrderDetail?) -> Unit): MFDFlow<MSTOrderDetail?>
    suspend fun getUnpaidGroupOrderDetail(
        orderId: Long,
        serverGroupOrderId: Long?
    ): MFDFlow<MSTOrderGroupDetail?>

    suspend fun getGroupOrderById(
        groupOrderId: Long,
        serverGroupOrderId: Long?
    ): MFDFlow<List<MSTOrderDetail>?>

    suspend fun cancelOrder(orderId: Long, reason: Long): MFDFlow<Boolean>
    suspend fun payOrder(mstPrePayment: MSTPrePayment): MFDFlow<MSTPaymentResult?>
    suspend fun deleteOrder(orderId: Long): MFDFlow<Unit>

    suspend fun getPendingOrder(): MFDFlow<MSTOrder?>
    suspend fun getLastTripPurpose(serviceType: String): MFDFlow<Long?>
}
