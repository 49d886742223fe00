/*
 * Hands the vehicle number and coordinates to VehicleInfoRepository.getVehicleInfo and returns its
 * response as is.
 */
package com.zalnelin.bluebird.domain.vehicleinfo

class GetVehicleInfoUseCase(private val vehicleInfoRepository: VehicleInfoRepository) {
    suspend operator fun invoke(vehicleNumber: String?, lat: Double, long: Double) = vehicleInfoRepository.getVehicleInfo(vehicleNumber, lat, long)
}
