/*
 * Declares a Retrofit POST to the vehical_info endpoint that sends the request as a JSON body with
 * a Token header, with both success and error bodies wrapped in NetworkResponse.
 */
package com.zalnelin.bluebird.data.vehicleinfo

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.vehicleinfo.request.VehicleInfoRequest
import com.zalnelin.bluebird.data.vehicleinfo.response.VehicleInfoResponse
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface VehicleInfoService {
    /**
     * The token default is evaluated on each call, so callers such as the repository pass only the
     * request.
     */
    @Headers("Content-Type: application/json")
    @POST("vehical_info")
    suspend fun getVehicleInfo(@Header("Token") token: String = UserUtil.getToken(), @Body request: VehicleInfoRequest): NetworkResponse<RetrofitResponse<VehicleInfoResponse>, GenericErrorResponse>
}
