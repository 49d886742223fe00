/*
 * Implements the domain vehicle-info lookup by packing the car number and pickup coordinates into
 * a request body. It forwards that body to the Retrofit service and returns the service's
 * NetworkResponse unchanged.
 */
package com.zalnelin.bluebird.data.vehicleinfo

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.vehicleinfo.request.VehicleInfoRequest
import com.zalnelin.bluebird.data.vehicleinfo.response.VehicleInfoResponse
import com.zalnelin.bluebird.domain.vehicleinfo.VehicleInfoRepository
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class VehicleInfoRepositoryImpl(private val vehicleInfoService: VehicleInfoService) : VehicleInfoRepository {

    override suspend fun getVehicleInfo(
            carNumber: String?,
            pickupLatitude: Double,
            pickupLongitude: Double
    ): NetworkResponse<RetrofitResponse<VehicleInfoResponse>, GenericErrorResponse> {
        // The non-null coordinates go into nullable request fields, and a null car number passes
        // through as null.
        val vehicleInfoRequest = VehicleInfoRequest(carNumber, pickupLatitude, pickupLongitude)
        return vehicleInfoService.getVehicleInfo(request = vehicleInfoRequest)
    }

}
