/*
 * Serializable display data for the outstanding check, with every field nullable.
 */
package com.belnolin.my.sdk.order.check_outstanding.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MORCheckOutstandingDisplayDto(
    val icon: String?,
    val title: String?,
    val description: String?,
    val action: String?
)
