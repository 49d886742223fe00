/*
 * Serializable record pairing a translated string with its prefix and key.
 */
package com.belnolin.my.sdk.foundation.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class MFDTranslation(
    val prefix: String,
    val key: String,
    val translation: String,
)
