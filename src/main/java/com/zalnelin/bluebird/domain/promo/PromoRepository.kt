/*
 * Declares the promo operations the use cases call, in two kinds: suspend calls returning
 * NetworkResponse, and suspend calls returning plain lists or a Boolean. Most success bodies are
 * wrapped in RetrofitResponse, but validatePromoCode, getPromoLocation and validatePromoDiscount
 * return their response types directly. Callers unwrap the body themselves and must handle every
 * NetworkResponse case.
 */
package com.zalnelin.bluebird.domain.promo

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.data.promo.request.PromoExplorationRequest
import com.zalnelin.bluebird.data.promo.request.PromotionCodeRequest
import com.zalnelin.bluebird.data.promo.request.PromotionDiscountRequest
import com.zalnelin.bluebird.data.promo.request.RideAutoApplyRequest
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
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
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.data.promo.models.InboxModel
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit

/**
 * The gateway calls return the service's NetworkResponse, with GenericErrorResponse as the error
 * body; the CleverTap ones return the display units they keep.
 */
interface PromoRepository {

    /**
     * minFares and excludePromoCodes may be null, meaning the caller set no value.
     */
    suspend fun getPromoListPreValidation(paymentMethods: List<PaymentMethod>, minFares: List<ServiceTypeBundle>?, subscribeId: Int, excludePromoCodes: List<String>?): NetworkResponse<RetrofitResponse<PromoListPreValidationResponse>, GenericErrorResponse>

    /**
     * request is nullable here, though GetRideAutoApplyUseCase passes a non-null one; the success
     * body holds a list of auto-apply entries.
     */
    suspend fun getRideAutoApply(request: RideAutoApplyRequest?): NetworkResponse<RetrofitResponse<List<RideAutoApplyResponse>>, GenericErrorResponse>

    suspend fun getFilterPartners(): NetworkResponse<RetrofitResponse<List<PromoFilterResponse>>, GenericErrorResponse>

    /**
     * The success body's payload type is Any, so callers must cast whatever they read from it.
     */
    suspend fun validatePromoCode(request: PromotionCodeRequest): NetworkResponse<PromotionCodeResponse<Any>, GenericErrorResponse>

    /**
     * promoCode and language are separate nullable arguments beside the detail request body.
     */
    suspend fun getPromoDetail(promoCode: String?, language: String?, request: PromoExplorationDetailRequest): NetworkResponse<RetrofitResponse<PromoExplorationDetailResponse>, GenericErrorResponse>

    /**
     * language travels beside the request body, not inside it.
     */
    suspend fun getPromoExploration(request: PromoExplorationRequest, language: String): NetworkResponse<RetrofitResponse<List<PromoExplorationResponse>>, GenericErrorResponse>

    /**
     * Returns NativeDisplayUnit values directly, with no NetworkResponse wrapper to carry an error
     * case.
     */
    suspend fun getPromoExplorationIds(): List<NativeDisplayUnit>

    /**
     * All four filters are nullable, and the success body is PromoLocationResponse itself, not
     * wrapped in RetrofitResponse.
     */
    suspend fun getPromoLocation(promoCode: String?, serviceType: String?, serviceTypeId: String?, bookingType: String?): NetworkResponse<PromoLocationResponse, GenericErrorResponse>

    /**
     * id and type are both nullable; the success body wraps a single GetLocationResponse.
     */
    suspend fun getLocation(id: String?, type: String?): NetworkResponse<RetrofitResponse<GetLocationResponse>, GenericErrorResponse>

    /**
     * Works like validatePromoCode, but the success body is the typed PromotionDiscountResponse.
     */
    suspend fun validatePromoDiscount(request: PromotionDiscountRequest): NetworkResponse<PromotionDiscountResponse, GenericErrorResponse>

    suspend fun getInbox(): List<InboxModel>

    /**
     * promoClaimed, subscribeId and priceId are nullable, so a caller may leave them unset.
     */
    suspend fun getAutoApply(promoClaimed: MutableList<PaymentMethod>?, subscribeId: Int?, priceId: Int?): NetworkResponse<RetrofitResponse<AutoApplyResponse>, GenericErrorResponse>

    /**
     * Takes no arguments, like the other display-unit methods below.
     */
    suspend fun getCrossSellFleetListBanner(): List<NativeDisplayUnit>
    suspend fun getCrossSellBanner(): List<NativeDisplayUnit>

    suspend fun getInboxNativeDisplay(): List<NativeDisplayUnit>

    /**
     * Takes a nullable notification id and reports the outcome as a Boolean; MarkAsReadUseCase
     * forwards its non-null id here.
     */
    suspend fun markAsRead(notificationId: String?): Boolean

    suspend fun getAdsOnList(): List<NativeDisplayUnit>
}
