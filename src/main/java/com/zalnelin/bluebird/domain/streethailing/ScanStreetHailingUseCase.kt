/*
 * Passes the scanned QR text and the user's contact details straight to the repository and returns
 * its network response.
 */
package com.zalnelin.bluebird.domain.streethailing

class ScanStreetHailingUseCase(private val streetHailingRepository: StreetHailingRepository) {
    suspend operator fun invoke(textQrCode: String, phoneNumber: String, email: String, fullName: String) =
        streetHailingRepository.scanStreetHailing(textQrCode, phoneNumber, email, fullName)
}
