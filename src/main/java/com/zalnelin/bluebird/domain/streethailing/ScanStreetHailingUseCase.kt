package com.zalnelin.bluebird.domain.streethailing

class ScanStreetHailingUseCase(private val streetHailingRepository: StreetHailingRepository) {
    /**
     * All four values are nullable and passed to the repository unchanged.
     */
    suspend operator fun invoke(accountNo: String?, lat: String?, lng: String?, code: String?) =
        streetHailingRepository.scanStreetHailing(accountNo, lat, lng, code)
}
