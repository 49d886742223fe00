/*
 * Exposes the trip-purpose lookup as a callable object: invoking it with a booking id forwards
 * straight to the repository and returns its Result unchanged.
 */
package com.belnolin.my.sdk.rent.trip_purpose.domain.usecases

import com.belnolin.my.sdk.rent.trip_purpose.domain.models.MRTTripPurpose
import com.belnolin.my.sdk.rent.trip_purpose.domain.repositories.MRTTripPurposeRepository

class MRTGetLastTripPurposeUseCase(
    private val repository: MRTTripPurposeRepository,
) {
    suspend operator fun invoke(bookingId: String): Result<List<MRTTripPurpose>> {
        return repository.getLastTripPurpose(bookingId)
    }
}
