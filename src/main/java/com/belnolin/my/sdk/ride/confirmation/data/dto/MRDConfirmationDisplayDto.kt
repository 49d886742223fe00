/*
 * Serializable display block of a confirmation: icon, title, description and action text, each of
 * which may be null.
 */
package com.belnolin.my.sdk.ride.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRDConfirmationDisplayDto(
    val icon: String?,
    val title: String?,
    val description: String?,
    val action: String?
)
