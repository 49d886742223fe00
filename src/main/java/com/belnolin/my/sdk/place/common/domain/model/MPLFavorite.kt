/*
 * Parcelable favorite marker with optional driver notes, replaced by copy.
 */
package com.belnolin.my.sdk.place.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPLFavorite(
    val id: String,
    val driverNotes: String? = null
): Parcelable {

    /**
     * Null and empty notes both count as none.
     */
    fun isHasDriverNotes(): Boolean = driverNotes.isNullOrEmpty().not()

    fun withDriverNotes(
        driverNotes: String?
    ): MPLFavorite = copy(
        driverNotes = driverNotes
    )
}
