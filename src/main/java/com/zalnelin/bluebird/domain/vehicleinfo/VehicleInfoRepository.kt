package com.zalnelin.bluebird.domain.vehicleinfo

interface VehicleInfoRepository {
	/**
	 * Returns Any; callers cast it to the response type they expect.
	 */
	suspend fun getVehicleInfo(vehicleNumber: String?, lat: Double, long: Double): Any
}
