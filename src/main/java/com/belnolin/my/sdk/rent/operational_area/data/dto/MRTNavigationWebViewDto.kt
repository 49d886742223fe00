/*
 * Carries a toolbar title decoded from the JSON key toolbar_title, null when absent.
 */
package com.belnolin.my.sdk.rent.operational_area.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTNavigationWebViewDto(
    @SerialName("toolbar_title")
    val toolbarTitle: String? = null,
)
