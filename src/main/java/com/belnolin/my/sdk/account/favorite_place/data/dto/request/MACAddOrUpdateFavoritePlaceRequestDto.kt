/*
 * Holds a favorite place for an add-or-update request, serialized by kotlinx.serialization under
 * snake_case keys and parcelable between Android components.
 */
package com.belnolin.my.sdk.account.favorite_place.data.dto.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names differ from the wire keys, such as tag to location_name and displayAddress to
 * address_long_name; only latitude and longitude are non-null.
 */
@Parcelize
@Serializable
internal data class MACAddOrUpdateFavoritePlaceRequestDto(
    @SerialName("location_name")
    val tag: String?,
    @SerialName("address_short_name")
    val name: String?,
    @SerialName("address_long_name")
    val displayAddress: String?,
    @SerialName("latitude")
    val latitude: Double,
    @SerialName("longitude")
    val longitude: Double,
    @SerialName("driver_notes")
    val noteToDriver: String?,
    @SerialName("position")
    val position: Int?,
    @SerialName("place_id")
    val placeId: String?,
) : Parcelable
