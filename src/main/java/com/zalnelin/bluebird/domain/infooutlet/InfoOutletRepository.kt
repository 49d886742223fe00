/*
 * Declares one outlet lookup by latitude and longitude, with three optional filter arguments.
 */
package com.zalnelin.bluebird.domain.infooutlet

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.infooutlet.response.InfoOutletResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface InfoOutletRepository {
    /**
     * The payload type is nullable, so a successful response may still carry no outlet data.
     */
    suspend fun getInfoOutlet(latitude: Double, longitude: Double, codTransmission: Int?, feature: String?, memberBirdPositionId: String?): NetworkResponse<RetrofitResponse<InfoOutletResponse?>, GenericErrorResponse>
}
