/*
 * Declares the data source contract for the outstanding check, which reports success or failure as
 * a Result for two optional ids.
 */
package com.belnolin.my.sdk.order.check_outstanding.domain.repository

import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingData

interface MORCheckOutstandingRepository {
    suspend fun getCheckOutstanding(
        adminId: String?,
        providerId: String?,
    ): Result<MORCheckOutstandingData>
}
