/*
 * Declares the suspending lookup of a booking's trip purposes, reporting failure through Result.
 */
package com.belnolin.my.sdk.rent.trip_purpose.domain.repositories

import com.belnolin.my.sdk.rent.trip_purpose.domain.models.MRTTripPurpose

interface MRTTripPurposeRepository {
    suspend fun getLastTripPurpose(bookingId: String): Result<List<MRTTripPurpose>>
}
