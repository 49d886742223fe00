/*
 * Describes a saved favorite location, mapping snake_case serialized keys onto camelCase
 * properties, and is Parcelable so instances can be passed between Android components.
 */
package com.belnolin.my.sdk.account.favorite_place.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only latitude and longitude are non-nullable, so a decoded instance always carries coordinates.
 */
@Serializable
@Parcelize
data class MACFavoriteLocationDto(
    @SerialName("favorite_address_id") val id: String?,
    @SerialName("location_name") val tag: String?,
    @SerialName("address_short_name") val name: String?,
    @SerialName("address_long_name") val displayAddress: String?,
    val latitude: Double,
    val longitude: Double,
    @SerialName("driver_notes") val noteToDriver: String?,
    val position: Int?,
    @SerialName("place_id") val placeId: String?,
    val icon: String?
) : Parcelable
