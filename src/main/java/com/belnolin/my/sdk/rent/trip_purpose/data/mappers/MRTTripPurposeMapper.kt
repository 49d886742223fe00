package com.belnolin.my.sdk.rent.trip_purpose.data.mappers

import com.belnolin.my.sdk.rent.trip_purpose.data.dto.MRTTripPurposeDto
import com.belnolin.my.sdk.rent.trip_purpose.domain.models.MRTTripPurpose

/**
 * mapNotNull drops entries the single-item mapper rejects, so the result can be shorter than the
 * input, or empty.
 */
internal fun List<MRTTripPurposeDto>.asDomainModel(): List<MRTTripPurpose> =
    mapNotNull { it.asDomainModel() }

// Entries without a trip purpose are dropped; a missing or non-numeric usage count becomes 0.
internal fun MRTTripPurposeDto.asDomainModel(): MRTTripPurpose? {
    return MRTTripPurpose(
        tripPurpose = tripPurpose ?: return null,
        numberOfUsed = numberOfUsed?.toIntOrNull() ?: 0,
    )
}
