/*
 * Holds a deserialized outstanding-check result as two nullable parts, properties and display,
 * either of which may be null.
 */
package com.belnolin.my.sdk.order.check_outstanding.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MORCheckOutstandingDto(
    val properties: MORCheckOutstandingPropertiesDto?,
    val display: MORCheckOutstandingDisplayDto?
)
