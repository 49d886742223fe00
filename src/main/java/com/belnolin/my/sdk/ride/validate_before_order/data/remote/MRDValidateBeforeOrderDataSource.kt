/*
 * Declares the contract for sending a validate-before-order request with an optional token,
 * returning a Result that holds either the response or a failure.
 */
package com.belnolin.my.sdk.ride.validate_before_order.data.remote

import com.belnolin.my.sdk.ride.validate_before_order.data.dto.MRDValidateBeforeOrderRequestDto
import com.belnolin.my.sdk.ride.validate_before_order.data.dto.MRDValidateBeforeOrderResponse

interface MRDValidateBeforeOrderDataSource {
    suspend fun validateBeforeOrder(
        token: String?,
        dto: MRDValidateBeforeOrderRequestDto
    ): Result<MRDValidateBeforeOrderResponse>
}
