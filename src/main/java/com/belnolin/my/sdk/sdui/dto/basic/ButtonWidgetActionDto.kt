/*
 * Serializable button action: a type string with a string map payload, both optional.
 */
package com.belnolin.my.sdk.sdui.dto.basic

import kotlinx.serialization.Serializable

@Serializable
data class ButtonWidgetActionDto(
    val type: String? = null,
    val payload: Map<String?, String?>? = null
)
