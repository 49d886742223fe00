/*
 * Holds a promo repository and declares no operations of its own.
 */
package com.zalnelin.bluebird.domain.promo

class GetPassportEndYearUseCase(private val promoRepository: PromoRepository)
