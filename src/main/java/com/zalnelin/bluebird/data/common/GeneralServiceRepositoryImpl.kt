/*
 * Adapts GeneralService to the domain repository by reading the current user token and passing it
 * with each request. Each method returns the service's NetworkResponse unchanged.
 */
package com.zalnelin.bluebird.data.common

import android.content.Context
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.zalnelin.bluebird.domain.common.GeneralServiceRepository
import com.zalnelin.bluebird.utils.UserUtil

class GeneralServiceRepositoryImpl(val context: Context, val generalService: GeneralService): GeneralServiceRepository {
    /**
     * The token is read anew on every call rather than cached, so the next request uses whatever
     * token UserUtil then holds.
     */
    suspend fun getToken() = UserUtil.getToken()

    override suspend fun getCallCenters() =
        generalService.getCallCenters(token = getToken())

    suspend fun getOnOffShieldCovidProtocol(language: String) =
        generalService.getOnOffShieldCovidProtocol(getToken(), language)

    suspend fun getCancellingReason(productType: String) =
        generalService.getCancellingReason(getToken(), productType)

    override suspend fun getCountries() =
        generalService.getCountries(getToken())

    /**
     * No token is passed, matching the endpoint's lack of a Token header.
     */
    override suspend fun getTimeSync() =
        generalService.getTimeSync()

    /**
     * The coordinate is split into separate latitude and longitude query values.
     */
    override suspend fun getHomeServices(coordinate: MPLCoordinate, tripId: String?) =
        generalService.getHomeServices(getToken(), coordinate.latitude, coordinate.longitude, tripId)

}
