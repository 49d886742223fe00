/*
 * Implements the street hailing repository by passing each call straight to the Retrofit service.
 * The Token default and the NetworkResponse result types therefore come from that service
 * unchanged.
 */
package com.zalnelin.bluebird.data.streethailing

import com.zalnelin.bluebird.data.streethailing.request.StreetHailingScanRequest
import com.zalnelin.bluebird.domain.streethailing.StreetHailingRepository

class StreetHailingImpl constructor(
    val streetHailingService: StreetHailingService
) : StreetHailingRepository {
    override suspend fun checkingEligibleScanned() =
        streetHailingService.checkingEligibleScanned()

    /**
     * Packs the four arguments into the request body by position. Since all four are Strings,
     * their order must match the request constructor, or fields would be silently swapped.
     */
    override suspend fun scanStreetHailing(
        textQrCode: String,
        phoneNumber: String,
        email: String,
        fullName: String
    ) = streetHailingService.scanStreetHailing(
        streetHailingScanRequest = StreetHailingScanRequest(
            textQrCode,
            phoneNumber,
            email,
            fullName
        )
    )
}
