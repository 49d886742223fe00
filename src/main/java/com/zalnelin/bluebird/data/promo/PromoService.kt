/*
 * Defines the Retrofit endpoints for promotions: listing and detailing explorable promos, finding
 * a location from coordinates, listing partner filters, and auto-applying, validating and
 * pre-validating promo codes. Every call is a suspend function that sends the caller's token in a
 * Token header. Each resolves to a NetworkResponse whose success type is the parsed body and whose
 * error type is GenericErrorResponse, so callers branch on the result instead of catching HTTP
 * errors. Seven endpoints wrap their payload in RetrofitResponse. The two validate_promotion calls
 * and the promo-area lookup decode straight into their own response types.
 */
package com.zalnelin.bluebird.data.promo

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.promo.request.AutoApplyRequest
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.data.promo.request.PromoExplorationRequest
import com.zalnelin.bluebird.data.promo.request.PromoPreValidationRequest
import com.zalnelin.bluebird.data.promo.request.PromotionCodeRequest
import com.zalnelin.bluebird.data.promo.request.PromotionDiscountRequest
import com.zalnelin.bluebird.data.promo.request.RideAutoApplyRequest
import com.zalnelin.bluebird.data.promo.response.AutoApplyResponse
import com.zalnelin.bluebird.data.promo.response.GetLocationResponse
import com.zalnelin.bluebird.data.promo.response.PromoExplorationDetailResponse
import com.zalnelin.bluebird.data.promo.response.PromoExplorationResponse
import com.zalnelin.bluebird.data.promo.response.PromoFilterResponse
import com.zalnelin.bluebird.data.promo.response.PromoListPreValidationResponse
import com.zalnelin.bluebird.data.promo.response.PromoLocationResponse
import com.zalnelin.bluebird.data.promo.response.PromotionCodeResponse
import com.zalnelin.bluebird.data.promo.response.PromotionDiscountResponse
import com.zalnelin.bluebird.data.promo.response.RideAutoApplyResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PromoService {
    /**
     * The user id fills the {BBID} segment and the language fills the last path segment, while the
     * filter criteria go in the POST body; the reply is a list of promos.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/promotions/exploration/list/{BBID}/{language}")
    suspend fun getPromoExploration(
        @Header("Token") token: String,
        @Body body: PromoExplorationRequest,
        @Path("BBID") userId: String,
        @Path("language") language: String
    ): NetworkResponse<RetrofitResponse<List<PromoExplorationResponse>>, GenericErrorResponse>

    /**
     * Looks up one promo by the code placed in the path, in the language given by the last
     * segment, with further context sent as the body.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/promotions/exploration/detail/{promo_code}/{language}")
    suspend fun getPromoDetail(
        @Header("Token") token: String,
        @Path("promo_code") promoCode: String?,
        @Path("language") language: String,
        @Body body: PromoExplorationDetailRequest
    ): NetworkResponse<RetrofitResponse<PromoExplorationDetailResponse>, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @POST("v6/me/promotions/validate/auto-apply")
    suspend fun getAutoApply(
        @Header("Token") token: String,
        @Body body: AutoApplyRequest
    ): NetworkResponse<RetrofitResponse<AutoApplyResponse>, GenericErrorResponse>

    /**
     * Coordinates go as lat and lon query strings, so the caller formats the numbers; being a GET
     * it sends no body despite the Content-Type header.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/me/promotions/get-location-by-coordinate")
    suspend fun getLocation(
        @Header("Token") token: String,
        @Query("lat") latitude: String,
        @Query("lon") longitude: String
    ): NetworkResponse<RetrofitResponse<GetLocationResponse>, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @GET("v6/me/promotions/partners/public")
    suspend fun getFilterPartners(
        @Header("Token") token: String
    ): NetworkResponse<RetrofitResponse<List<PromoFilterResponse>>, GenericErrorResponse>

    /**
     * Unlike the other endpoints, this path sits outside the v6/me prefix, and the reply is a list
     * of auto-apply results for a ride.
     */
    @Headers("Content-Type: application/json")
    @POST("ride/promotions/auto-apply")
    suspend fun getRideAutoApply(
        @Header("Token") token: String,
        @Body request: RideAutoApplyRequest?
    ): NetworkResponse<RetrofitResponse<List<RideAutoApplyResponse>>, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @POST("v6/me/validate_promotion_discount")
    suspend fun validatePromotionDiscount(
        @Header("Token") token: String,
        @Body promotionDiscountRequest: PromotionDiscountRequest
    ): NetworkResponse<PromotionDiscountResponse, GenericErrorResponse>

    /**
     * The payload type is left as Any, so callers must cast whatever the response carries.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/validate_promotion_code")
    suspend fun validatePromotionCode(
        @Header("Token") token: String,
        @Body promotionCodeRequest: PromotionCodeRequest
    ): NetworkResponse<PromotionCodeResponse<Any>, GenericErrorResponse>

    /**
     * Returns the areas where the given promo applies, narrowed by the service type, service type
     * id and booking type query parameters.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/me/promotion/areas/{promo_code}")
    suspend fun getPromoLocation(
        @Header("Token") token: String,
        @Path("promo_code") promoCode: String?,
        @Query("service_type") serviceType: String,
        @Query("service_type_id") serviceTypeId: String,
        @Query("booking_type") bookingType: String,
    ): NetworkResponse<PromoLocationResponse, GenericErrorResponse>

    @POST("v6/me/promotions/validate/pre-validation")
    @Headers("Content-Type: application/json")
    suspend fun getPreValidationPromo(
        @Header("Token") token: String,
        @Body promoPreValidationRequest: PromoPreValidationRequest
    ): NetworkResponse<RetrofitResponse<PromoListPreValidationResponse>, GenericErrorResponse>
}
