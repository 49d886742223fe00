/*
 * Turns location and filter arguments into a promo-exploration request and passes it, with the
 * language, to the repository; paging is fixed to offset 0 and limit 50.
 */
package com.zalnelin.bluebird.domain.promo

import com.zalnelin.bluebird.data.promo.request.PromoExplorationRequest
import com.zalnelin.bluebird.data.promo.request.TimeRange
import com.zalnelin.bluebird.utils.UserUtil

class GetPromoExplorationUseCase(
    private val promoRepository: PromoRepository
) {

    /**
     * Email and phone are read from UserUtil.getUser() at call time, each falling back to an empty
     * string when there is no user or the field is null; null filter lists pass through as null.
     */
    suspend operator fun invoke(
        promoIds: String,
        language: String,
        latitude: Double,
        longitude: Double,
        wallets: List<String>?,
        serviceTypes: List<String>?,
        cards: List<String>?,
        dayOfWeeks: List<Int>?,
        timeRanges: List<TimeRange>?,
        services: List<String>?
    ) = promoRepository.getPromoExploration(
        request = PromoExplorationRequest(
            promoIds = promoIds,
            limit = 50,
            offset = 0,
            latitude = latitude,
            longitude = longitude,
            wallets = wallets,
            serviceTypes = serviceTypes,
            services = services,
            cards = cards,
            dayOfWeeks = dayOfWeeks,
            timeRanges = timeRanges,
            email = UserUtil.getUser()?.email ?: "",
            phoneNumber = UserUtil.getUser()?.phone ?: ""
        ),
        language = language
    )
}
