/*
 * Parcelable domain result pairing order-eligibility properties with display content for the
 * outstanding check.
 */
package com.belnolin.my.sdk.order.check_outstanding.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MORCheckOutstandingData(
    val properties: MORCheckOutstandingProperties,
    val display: MORCheckOutstandingDisplay
) : Parcelable
