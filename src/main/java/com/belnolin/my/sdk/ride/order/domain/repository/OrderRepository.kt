package com.belnolin.my.sdk.ride.order.domain.repository

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow

interface OrderRepository {
    /**
     * The star projection leaves callers no promise about the data type.
     */
    suspend fun getCancelOrderConfirmationScreen(orderId: Long): MFDFlow<*>
}
