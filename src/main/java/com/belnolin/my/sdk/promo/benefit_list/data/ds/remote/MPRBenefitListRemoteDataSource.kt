/*
 * Declares the remote calls for fetching a benefit list and validating benefits. Each call
 * suspends, takes an optional client name and request, and reports its outcome as a Result instead
 * of throwing.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.ds.remote

import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitListApiRequest
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitListApiResponse
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsApiRequest
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsApiResponse

interface MPRBenefitListRemoteDataSource {
    suspend fun getBenefitList(
        clientName: String?,
        request: MPRBenefitListApiRequest?
    ): Result<MPRBenefitListApiResponse>

    suspend fun validateBenefits(
        clientName: String?,
        request: MPRValidationBenefitsApiRequest?
    ): Result<MPRValidationBenefitsApiResponse>
}
