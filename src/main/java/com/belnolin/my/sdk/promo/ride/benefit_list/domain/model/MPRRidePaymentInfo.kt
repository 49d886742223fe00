/*
 * Parcelable pair of payment type and token strings, both defaulting empty.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRidePaymentInfo(
    val type: String = "",
    val epaymentToken: String = ""
) : Parcelable
