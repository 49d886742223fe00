package com.belnolin.my.sdk.rent.confirmation.domain.repositories

import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTUpdatePickupTimeResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTValidateCreateOrderResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTUpdatePickupTimeRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTValidateCreateOrderRequest

/**
 * Repository interface for the Order Confirmation business flow.
 *
 * Each method is `suspend` and returns [Result].
 */
interface MRTConfirmationRepository {

    /**
     * Fetches the order confirmation.
     *
     * @param request Domain request model.
     * @return [Result.success] with the payload, or [Result.failure].
     */
    suspend fun getOrderConfirmation(request: MRTOrderConfirmationRequest): Result<MRTOrderConfirmationResult>

    /**
     * Validates the order before creating it.
     *
     * @param request Domain request model.
     * @return [Result.success] with the payload, or [Result.failure].
     */
    suspend fun validateCreateOrder(request: MRTValidateCreateOrderRequest): Result<MRTValidateCreateOrderResult>

    /**
     * Updates the order pickup time.
     *
     * @param request Domain request model.
     * @return [Result.success] with the payload, or [Result.failure].
     */
    suspend fun updatePickupTime(request: MRTUpdatePickupTimeRequest): Result<MRTUpdatePickupTimeResult>
}
