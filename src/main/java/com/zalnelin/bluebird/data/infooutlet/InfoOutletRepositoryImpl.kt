/*
 * Fetches outlet info for a location by passing the caller's coordinates and optional filters to
 * InfoOutletService, together with the user token read at call time.
 */
package com.zalnelin.bluebird.data.infooutlet

import android.content.Context

import com.zalnelin.bluebird.domain.infooutlet.InfoOutletRepository
import com.zalnelin.bluebird.utils.UserUtil

class InfoOutletRepositoryImpl(
    private val context: Context,
    private val infoOutletService: InfoOutletService
) : InfoOutletRepository {

    /**
     * Returns the service's NetworkResponse unchanged, and null filters are passed straight
     * through.
     */
    override suspend fun getInfoOutlet(
        latitude: Double,
        longitude: Double,
        serviceTypeId: Int?,
        language: String?,
        source: String?
    ) = infoOutletService.getOutletInfo(
        UserUtil.getToken(),
        latitude,
        longitude,
        serviceTypeId,
        language,
        source
    )


}
