/*
 * Serializable shape of the config response: a data object holding an optional url.
 */
package com.belnolin.my.sdk.carpool_web.home.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MCWWebViewConfigResponseDto(
    val data: Data
) {
    @Serializable
    data class Data(
        val url: String? = null
    )
}
