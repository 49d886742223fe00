/*
 * Parcelable bundle of four models that derives a preorder from its autofill and trip journey.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Parcelize
@Stable
data class MRTInitial(
    val tripJourney: MRTTripJourney,
    val autofill: MRTAutofill,
    val config: MRTConfig,
    val decoration: MRTDecoration,
) : Parcelable {
    /**
     * Builds the preorder from autofill, passing the trip journey's id and tripId.
     */
    fun asPreorder(): MRTPreorder {
        return autofill.asPreorder(tripJourney.id, tripJourney.tripId)
    }
}
