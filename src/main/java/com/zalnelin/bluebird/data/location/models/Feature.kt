/*
 * Holds an item with a type, properties and geometry that map to Gson and go into a Parcel, plus
 * an optional saved location that is null when it is absent.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.zalnelin.bluebird.data.savedlocation.models.SavedLocation
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Keep
@Parcelize
data class Feature(
    @b_2("type")
    val type: String,
    @b_2("properties")
    val properties: PropertiesSubPlace,
    @b_2("geometry")
    val geometry: GeometrySubplace,
    @b_2("saved_location")
    val savedLocation: SavedLocation? = null
) : Parcelable
