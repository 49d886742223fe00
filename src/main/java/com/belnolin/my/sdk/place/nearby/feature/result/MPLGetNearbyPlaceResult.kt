package com.belnolin.my.sdk.place.nearby.feature.result

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import kotlinx.parcelize.Parcelize

/**
 * Encapsulates the search result for retrieving nearby places.
 *
 * This class wraps the localized [title] for the nearby places UI section along
 * with the list of [places].
 *
 * @property title The localized widget title.
 * @property places The list of nearby place models.
 */
@Parcelize
public data class MPLGetNearbyPlaceResult(
    val title: String,
    val places: List<MPLData>
) : Parcelable
