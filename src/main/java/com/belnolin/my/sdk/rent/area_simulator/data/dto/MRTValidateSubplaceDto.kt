/*
 * Serializable subplace with an id, label, name, coordinate and selection flag; none has a
 * default, so decoding needs every field present.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTValidateSubplaceDto(
    val id: String,
    val label: String,
    val name: String,
    val coordinate: MRTValidateCoordinateDto,
    val selected: Boolean,
)
