/*
 * Wraps one deserialized nearby landmark with its subplaces and forwards name, address,
 * coordinate, polygon and subplace lookups to the legacy DTOs, returning null whenever the needed
 * part is absent.
 */
package com.belnolin.my.sdk.place.nearby.data.dto

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common_legacy.data.dto.MPLLandmarkLegacyDto
import com.belnolin.my.sdk.place.common_legacy.data.dto.MPLSubplacesLegacyDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPLNearbyLandmarkDto (
    val landmark: MPLLandmarkLegacyDto?,
    @SerialName("subplaces")
    val subPlaces: MPLSubplacesLegacyDto?
) {
    fun getName(language: MFDLanguage): String? {
        val name = landmark?.getName(language)
        // A blank name, such as only spaces, becomes null, so callers need a single null check.
        return if (name.isNullOrBlank()) null else name
    }

    fun getAddress() = landmark?.getAddress()
    fun getCoordinate() = landmark?.getCoordinate()
    fun getSubplaces(language: MFDLanguage, originCoordinate: MPLCoordinate) =
        subPlaces?.getSubplaces(language, originCoordinate)

    fun getPolygon() = landmark?.getPolygon()
}
