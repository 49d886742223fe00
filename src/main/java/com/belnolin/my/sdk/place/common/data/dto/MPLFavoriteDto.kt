/*
 * Maps one favorite-location JSON object, reading key location_name into tag and driver_notes into
 * driverNotes.
 */
package com.belnolin.my.sdk.place.common.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent JSON keys decode as null.
 */
@Serializable
data class MPLFavoriteDto(
    val id: String? = null,
    @SerialName("location_name")
    val tag: String? = null,
    @SerialName("driver_notes")
    val driverNotes: String? = null,
    val icon: String? = null,
    val position: Int? = null,
    val color: String? = null
)
