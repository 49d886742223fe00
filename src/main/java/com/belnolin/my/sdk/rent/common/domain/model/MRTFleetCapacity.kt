/*
 * Parcelable, Compose-immutable value holding two icon-and-text entries, one for passenger
 * capacity and one for luggage capacity.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
data class MRTFleetCapacity(
    val passenger: MRTFleetCapacityIconText,
    val luggage: MRTFleetCapacityIconText,
) : Parcelable {
    companion object
}
