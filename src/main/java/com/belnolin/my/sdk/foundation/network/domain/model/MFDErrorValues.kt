/*
 * Serializable key-value pair; both fields default to null when absent.
 */
package com.belnolin.my.sdk.foundation.network.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MFDErrorValues(
    val key : String? = null,
    val value: String? = null
)
