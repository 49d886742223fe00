package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import kotlinx.parcelize.Parcelize

/**
 * Data model for Order Confirmation RefundPolicy
 */

@Parcelize
data class MRTOrderConfirmationRefundPolicy(
        val infoIcon: String?,
        val title: String?,
        val chevronIcon: String?,
        val navigation: MRTNavigation
) : Parcelable
