/*
 * Immutable, parcelable sub-location carrying id, label, name, coordinate and icon, plus an
 * optional favorite that is kept private.
 */
package com.belnolin.my.sdk.place.common.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class MPLSubplace(
    val id: String,
    val label: String,
    val name: String,
    val coordinate: MPLCoordinate,
    val icon: String,
    private val favorite: MPLFavorite? = null
) : Parcelable {

    /**
     * True exactly when a favorite is attached; takeFavorite returns that favorite, or null when
     * there is none.
     */
    val isFavorite: Boolean
        get() = favorite != null

    fun takeFavorite(): MPLFavorite? = favorite

}
