package com.zalnelin.bluebird.domain.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.Element
import com.zalnelin.bluebird.data.location.models.Row
import com.zalnelin.bluebird.data.location.response.GoogleResponse
import com.zalnelin.bluebird.utils.extension.orZero

class GetDurationUseCase(
    private val locationRepository: LocationRepository,
    private val getTripUseCase: GetTripUseCase
) {

    suspend operator fun invoke(origin: MPLCoordinate, destination: MPLCoordinate): Long {
        val tripId: String? = getTripUseCase()?.tripId
        // A null trip id is passed through as is.
        return when (val response = locationRepository.getDistance(origin, destination, tripId)) {
            is NetworkResponse.Success -> {
                val responseData: GoogleResponse<Row<Element>> = response.body
                // A body that does not parse into rows and elements is caught here and returns -1.
                // An empty element list yields 0 instead.
                try {
                    // duration.value of the first element of the first row; -1 when there are no elements
                    responseData.rows?.firstOrNull()?.elements?.let { elements ->
                        elements.firstOrNull()?.duration?.value.orZero().toLong()
                    } ?: -1L
                } catch (e: Exception) {
                    -1L
                }
            }
            else -> -1
        }
    }

}
