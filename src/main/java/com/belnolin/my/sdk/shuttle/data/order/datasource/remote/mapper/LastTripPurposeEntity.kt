/*
 * Converts last-trip-purpose entities to domain values, copying usage count and purpose unchanged.
 */
package com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.shuttle.data.order.LastTripPurposeEntity
import com.belnolin.my.sdk.shuttle.domain.order.MSTLastTripPurpose

/**
 * A null list gives an empty result, and null elements are skipped.
 */
internal fun List<LastTripPurposeEntity?>?.asMSTLastTripPurpose(): List<MSTLastTripPurpose> =
    orEmpty().mapNotNull { it?.asLastTripPurpose() }

internal fun LastTripPurposeEntity.asLastTripPurpose(): MSTLastTripPurpose =
    MSTLastTripPurpose(numberOfUsed, tripPurpose)
