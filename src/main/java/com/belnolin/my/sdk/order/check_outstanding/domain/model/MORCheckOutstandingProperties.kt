/*
 * Parcelable wrapper for the single flag saying whether ordering is allowed.
 */
package com.belnolin.my.sdk.order.check_outstanding.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MORCheckOutstandingProperties(
    val isEligibleToOrder: Boolean
) : Parcelable
