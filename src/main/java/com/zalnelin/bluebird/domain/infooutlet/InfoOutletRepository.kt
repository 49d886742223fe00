package com.zalnelin.bluebird.domain.infooutlet

interface InfoOutletRepository {
    /**
     * Latitude comes before longitude; both are Double, so swapping them still compiles.
     */
    suspend fun getInfoOutlet(latitude: Double, longitude: Double, codTransmission: Int?, feature: String?, memberBirdPositionId: String?): Any
}
