package com.belnolin.my.sdk.foundation.data.common

import kotlinx.serialization.Serializable

/**
 * One entry of a module's locale file (files/<module>/locale/<language>.json).
 */
@Serializable
data class TranslationEntity(
    val key: String,
    val translation: String
)
