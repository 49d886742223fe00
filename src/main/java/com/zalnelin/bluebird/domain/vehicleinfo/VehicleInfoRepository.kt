/*
 * Declares the single suspend lookup behind GetVehicleInfoUseCase: a nullable vehicle number plus
 * non-null latitude and longitude, answered with a VehicleInfoResponse body or
 * GenericErrorResponse.
 */
package com.zalnelin.bluebird.domain.vehicleinfo

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.vehicleinfo.response.VehicleInfoResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface VehicleInfoRepository {
	/**
	 * Returns the service's NetworkResponse for the vehicle.
	 */
	suspend fun getVehicleInfo(vehicleNumber: String?, lat: Double, long: Double): NetworkResponse<RetrofitResponse<VehicleInfoResponse>, GenericErrorResponse>
}
