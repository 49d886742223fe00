package com.belnolin.my.sdk.rent.area_simulator.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Enum representing the type of area in the area simulator
 */
@Parcelize
enum class MRTAreaType : Parcelable {
    /**
     * Parcelled by name, so renaming a constant breaks restoring saved state.
     */
    FREE,
    PAID,
    OUTSIDE
}
