package com.zalnelin.bluebird.domain.promo

import com.zalnelin.bluebird.data.promo.request.PromoExplorationRequest
import com.zalnelin.bluebird.utils.UserUtil

/**
 * Builds a single-page exploration query from the caller's filters and the signed-in user's
 * contact details.
 */
class GetPromoExplorationUseCase(
    private val promoRepository: PromoRepository
) {

    suspend operator fun invoke(
        sortBy: String,
        type: String,
        longitude: Double,
        latitude: Double,
        categories: List<String>,
        partnerIds: List<String>,
        cities: List<String>,
        loyaltyTypes: List<String>,
        tierIds: List<String>,
        paymentMethods: List<String>
    ) = promoRepository.getPromoExploration(
        request = PromoExplorationRequest(
            sort_by = sortBy,
            top = 50,
            skip = 0,
            longitude = longitude,
            latitude = latitude,
            categories = categories,
            partner_ids = partnerIds,
            payment_methods = paymentMethods,
            cities = cities,
            loyalty_types = loyaltyTypes,
            tierIds = tierIds,
            email = UserUtil.getUser()?.email ?: "",
            phone_number = UserUtil.getUser()?.phone ?: ""
        ),
        type = type
    )
}
