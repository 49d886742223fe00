package com.belnolin.my.sdk.promo.ride.benefit_list.data.ds.remote

import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideBenefitListApiRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideBenefitListApiResponse
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsApiRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsApiResponse

/**
 * Interface for remote data source that handles API calls related to ride benefits.
 *
 * This interface defines methods for fetching benefit list and validating benefits
 * from a remote server.
 */
interface MPRRideBenefitListRemoteDataSource {

    /**
     * Fetches the list of available ride benefits from the server.
     *
     * @param clientId Identifier used to obtain the HTTP client
     * @param requestApi Optional request body
     * @return Result containing either the benefit list response or an error
     */
    suspend fun getBenefitList(
        clientId: String?, requestApi: MPRRideBenefitListApiRequest?
    ): Result<MPRRideBenefitListApiResponse>

    /**
     * Validates selected benefits with the server.
     *
     * @param clientId Identifier used to obtain the HTTP client
     * @param requestApi Optional request body
     * @return Result containing either the validation response or an error
     */
    suspend fun validateBenefits(
        clientId: String?,
        requestApi: MPRRideValidationBenefitsApiRequest?
    ): Result<MPRRideValidationBenefitsApiResponse>
}
