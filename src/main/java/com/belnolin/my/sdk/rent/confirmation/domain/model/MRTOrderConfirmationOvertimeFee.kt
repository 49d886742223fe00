/*
 * Holds nullable text fields for an overtime fee, parcelable so it can travel between Android
 * components.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTOrderConfirmationOvertimeFee(
    val icon: String?,
    val title: String?,
    val description: String?,
    val message: String?,
    val fee: String?,
    val feeIcon: String?
) : Parcelable
