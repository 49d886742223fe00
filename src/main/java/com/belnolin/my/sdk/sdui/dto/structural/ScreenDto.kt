package com.belnolin.my.sdk.sdui.dto.structural

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A generic wrapper that holds metadata about the overall screen structure
 * AND the actual dynamic components.
 *
 * @param T The type of the components.
 *
 * @property screenId Identifier for the screen.
 * @property containerType The type of structure/container that holds the components.
 * @property components The dynamic content.
 */
@Serializable
data class ScreenDto<T>(
    @SerialName("screen_id")
    val screenId: String,
    
    @SerialName("container_type")
    val containerType: String,
    
    val components: T
)
