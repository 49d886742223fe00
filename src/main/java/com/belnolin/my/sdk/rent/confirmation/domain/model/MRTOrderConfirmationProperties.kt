/*
 * Parcelable pairing of a required session id with a non-null list of promotion parameter
 * displays.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class MRTOrderConfirmationProperties(
    val sessionId: String,
    val promotionParameters: List<MRTOrderConfirmationPromotionParameterDisplay>,
): Parcelable
