/*
 * Holds one subplace decoded from serialized data, including optional nested coordinate and
 * favorite objects.
 */
package com.belnolin.my.sdk.place.common.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode without error; the key "selected" fills
 * isSelected.
 */
@Serializable
data class MPLSubplaceDto(
    val id: String? = null,
    val label: String? = null,
    val name: String? = null,
    val coordinate: MPLCoordinateDto? = null,
    @SerialName("selected")
    val isSelected: Boolean? = null,
    val icon: String? = null,
    val favorite: MPLFavoriteDto? = null
)
