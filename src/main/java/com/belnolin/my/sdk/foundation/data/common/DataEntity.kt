/*
 * Serializable wrapper whose nullable data field carries a payload of any type.
 */
package com.belnolin.my.sdk.foundation.data.common

import kotlinx.serialization.Serializable

@Serializable
data class DataEntity<T>(
    val data: T?
)
