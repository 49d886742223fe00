package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data model for Order Confirmation Result
 */

@Parcelize
data class MRTOrderConfirmationResult(
        val display: MRTOrderConfirmationDisplay,
        val properties: MRTOrderConfirmationProperties
) : Parcelable
