/*
 * Serializable navigation description whose target, content and web view fields all default to
 * null.
 */
package com.belnolin.my.sdk.rent.operational_area.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTNavigationDto(
    val target: String? = null,
    val content: String? = null,
    val webview: MRTNavigationWebViewDto? = null,
)
