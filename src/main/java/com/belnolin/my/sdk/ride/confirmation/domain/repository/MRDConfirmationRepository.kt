package com.belnolin.my.sdk.ride.confirmation.domain.repository

import com.belnolin.my.sdk.ride.confirmation.domain.model.MRDConfirmationRequest

/**
 * Repository interface for order confirmation.
 */
interface MRDConfirmationRepository {

    /**
     * Fetches order confirmation data.
     *
     * @param request Confirmation request parameters
     * @return Result with order confirmation data
     */
    suspend fun getConfirmation(request: MRDConfirmationRequest): Result<Any?>
}
