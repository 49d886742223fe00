/*
 * Parcelable value pairing an icon string with a text string, marked stable for Compose.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Parcelize
@Stable
data class MRTFleetCapacityIconText(
    val icon: String,
    val text: String,
): Parcelable {
    companion object
}
