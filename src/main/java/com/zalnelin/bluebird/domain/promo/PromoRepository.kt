package com.zalnelin.bluebird.domain.promo

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.data.promo.request.PromoExplorationRequest
import com.zalnelin.bluebird.data.promo.request.PromotionCodeRequest
import com.zalnelin.bluebird.data.promo.request.PromotionDiscountRequest
import com.zalnelin.bluebird.data.promo.request.RideAutoApplyRequest
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

/**
 * Every call returns a NetworkResponse with an untyped success body and GenericErrorResponse as
 * the error body, so callers cast the body to the type they expect.
 */
interface PromoRepository {

    /**
     * excludedIds and tags may be null, meaning the caller set no value.
     */
    suspend fun getPromoListPreValidation(
        promoIds: List<String>,
        excludedIds: List<String>?,
        limit: Int,
        tags: List<String>?
    ): NetworkResponse<*, GenericErrorResponse>

    suspend fun getRideAutoApply(
        request: RideAutoApplyRequest
    ): NetworkResponse<*, GenericErrorResponse>

    suspend fun getFilterPartners(): NetworkResponse<*, GenericErrorResponse>

    suspend fun validatePromoCode(
        request: PromotionCodeRequest
    ): NetworkResponse<*, GenericErrorResponse>

    suspend fun getPromoDetail(
        id: String,
        redeemScope: String,
        request: PromoExplorationDetailRequest
    ): NetworkResponse<*, GenericErrorResponse>

    /**
     * type travels beside the request body, not inside it.
     */
    suspend fun getPromoExploration(
        request: PromoExplorationRequest,
        type: String
    ): NetworkResponse<*, GenericErrorResponse>

    suspend fun getPromoExplorationIds(): NetworkResponse<*, GenericErrorResponse>

    suspend fun getPromoLocation(
        enableCountries: String,
        enableCities: String,
        enableAreas: String,
        disableCountries: String,
    ): NetworkResponse<*, GenericErrorResponse>

    suspend fun getLocation(
        placeId: String,
        sessionToken: String
    ): NetworkResponse<*, GenericErrorResponse>

    suspend fun validatePromoDiscount(
        request: PromotionDiscountRequest
    ): NetworkResponse<*, GenericErrorResponse>

    suspend fun getInbox(): NetworkResponse<*, GenericErrorResponse>

    /**
     * size and page are nullable, so a caller may leave either unset.
     */
    suspend fun getAutoApply(
        applyPartner: List<String>,
        size: Int?,
        page: Int?,
    ): NetworkResponse<*, GenericErrorResponse>

    suspend fun getCrossSellFleetListBanner(): NetworkResponse<*, GenericErrorResponse>
    suspend fun getCrossSellBanner(): NetworkResponse<*, GenericErrorResponse>

    suspend fun getInboxNativeDisplay(): NetworkResponse<*, GenericErrorResponse>

    suspend fun markAsRead(
        id: String
    ): NetworkResponse<*, GenericErrorResponse>

    suspend fun getAdsOnList(): NetworkResponse<*, GenericErrorResponse>
}
