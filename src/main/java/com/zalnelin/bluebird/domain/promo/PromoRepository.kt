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

/**
 * Every call returns a NetworkResponse with an untyped success body and GenericErrorResponse as
 * the error body, so callers cast the body to the type they expect.
 */
interface PromoRepository {

    /**
     * excludedIds and tags may be null, meaning the caller set no value.
     */
    suspend fun getPromoListPreValidation(paymentMethods: List<PaymentMethod>, minFares: List<ServiceTypeBundle>?, subscribeId: Int, excludePromoCodes: List<String>?): Any

    suspend fun getRideAutoApply(request: RideAutoApplyRequest?): Any

    suspend fun getFilterPartners(): Any

    suspend fun validatePromoCode(request: PromotionCodeRequest?): Any

    suspend fun getPromoDetail(promoId: String?, authModelId: String?, request: PromoExplorationDetailRequest?): Any

    /**
     * type travels beside the request body, not inside it.
     */
    suspend fun getPromoExploration(request: PromoExplorationRequest?, promoId: String?): Any

    suspend fun getPromoExplorationIds(): Any

    suspend fun getPromoLocation(category: String?, type: String?, page: String?, perPage: String?): Any

    suspend fun getLocation(id: String?, type: String?): Any

    suspend fun validatePromoDiscount(request: PromotionDiscountRequest?): Any

    suspend fun getInbox(): Any

    /**
     * size and page are nullable, so a caller may leave either unset.
     */
    suspend fun getAutoApply(promoClaimed: MutableList<PaymentMethod>?, subscribeId: Int?, priceId: Int?): Any

    suspend fun getCrossSellFleetListBanner(): Any
    suspend fun getCrossSellBanner(): Any

    suspend fun getInboxNativeDisplay(): Any

    suspend fun markAsRead(notificationId: String?): Any

    suspend fun getAdsOnList(): Any
}
