/*
 * Deserializable wrapper around a list of legacy features; getSubplaces turns each feature into a
 * subplace with the feature mapper.
 */
package com.belnolin.my.sdk.place.common_legacy.data.dto

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.belnolin.my.sdk.place.common_legacy.data.mapper.toModel
import kotlinx.serialization.Serializable

/**
 * Legacy DTO holding a list of subplace features.
 */
@Serializable
data class MPLSubplacesLegacyDto(
    val features: List<MPLFeatureLegacyDto>?,
    val type: String?
) {
    fun getSubplaces(
        language: MFDLanguage,
        originCoordinate: MPLCoordinate
    ): List<MPLSubplace> {
        // A null feature list gives an empty result, and the output keeps the input order.
        return (features ?: emptyList()).map { it.toModel(language, false) }
    }
}
