package com.zalnelin.bluebird.domain.promo

class GetPromoLocationUseCase(
    private val promoRepository: PromoRepository
) {

    /**
     * All four filters are passed through unchanged as strings; any list encoding is left to the
     * caller.
     */
    suspend operator fun invoke(
        enableCountries: String,
        enableCities: String,
        enableAreas: String,
        disableCountries: String,
    ) = promoRepository.getPromoLocation(
        enableCountries = enableCountries,
        enableCities = enableCities,
        enableAreas = enableAreas,
        disableCountries = disableCountries
    )
}
