/*
 * Passes both ids unchanged to the repository and turns any thrown exception into a failed Result,
 * so callers handle errors through one path.
 */
package com.belnolin.my.sdk.order.check_outstanding.domain.usecase

import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingData
import com.belnolin.my.sdk.order.check_outstanding.domain.repository.MORCheckOutstandingRepository
import com.belnolin.my.sdk.order.common.usecase.MORBaseUseCase

class MORGetCheckOutstandingUseCase(
    private val repository: MORCheckOutstandingRepository,
) : MORBaseUseCase() {

    suspend fun invoke(
        adminId: String?,
        providerId: String?,
    ): Result<MORCheckOutstandingData> {
        // A failure the repository returns itself passes through untouched; only thrown exceptions
        // are wrapped here.
        return try {
            repository.getCheckOutstanding(adminId, providerId)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
