/*
 * Converts both coordinates to strings and asks the promo repository for a location.
 */
package com.zalnelin.bluebird.domain.promo

class GetLocationUseCase(private val promoRepository: PromoRepository) {

    suspend operator fun invoke(lat: Double, lng: Double) =
            promoRepository.getLocation(lat.toString(), lng.toString())
}
