package com.belnolin.my.sdk.rent.area_simulator.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Enum representing the status of an MRT area check operation
 */
@Parcelize
enum class MRTAreaCheckStatus : Parcelable {
    /**
     * Parcelize writes constants by name, so renaming one breaks restoring saved parcels.
     */
    IN_AREA_FREE,
    IN_AREA_PAID,
    OUTSIDE_AREA
}
