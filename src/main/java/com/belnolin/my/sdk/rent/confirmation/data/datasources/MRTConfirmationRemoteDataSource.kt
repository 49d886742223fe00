/*
 * Declares the three suspending remote calls of the rent confirmation flow. Each takes a nullable
 * token key and a nullable request DTO, and returns a Kotlin Result holding either the response
 * DTO or the failure.
 */
package com.belnolin.my.sdk.rent.confirmation.data.datasources

import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationRequestDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationResponseDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTUpdatePickupTimeRequestDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTUpdatePickupTimeResponseDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTValidateCreateOrderRequestDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTValidateCreateOrderResponse

/**
 * Every method takes both parameters as nullable, so an implementation has to accept a missing
 * token key or request and decide what to send.
 */
internal interface MRTConfirmationRemoteDataSource {
    suspend fun getOrderConfirmation(
        tokenPublicKey: String?,
        request: MRTOrderConfirmationRequestDto?,
    ): Result<MRTOrderConfirmationResponseDto>

    suspend fun updatePickupTime(
        tokenPublicKey: String?,
        request: MRTUpdatePickupTimeRequestDto?,
    ): Result<MRTUpdatePickupTimeResponseDto>

    suspend fun validateCreateOrder(
        tokenPublicKey: String?,
        request: MRTValidateCreateOrderRequestDto?,
    ): Result<MRTValidateCreateOrderResponse>
}
