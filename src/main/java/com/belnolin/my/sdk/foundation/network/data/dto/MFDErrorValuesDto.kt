/*
 * Holds one error-data key/value pair; either field left out of the payload decodes as null.
 */
package com.belnolin.my.sdk.foundation.network.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class MFDErrorValuesDto(
    val key: String? = null,
    val value: String? = null
)
