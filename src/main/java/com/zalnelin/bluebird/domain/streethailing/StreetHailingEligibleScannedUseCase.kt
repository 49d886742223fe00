/*
 * Returns the repository's scan eligibility response unchanged.
 */
package com.zalnelin.bluebird.domain.streethailing

class StreetHailingEligibleScannedUseCase(private val streetHailingRepository: StreetHailingRepository) {
    suspend operator fun invoke() = streetHailingRepository.checkingEligibleScanned()
}
