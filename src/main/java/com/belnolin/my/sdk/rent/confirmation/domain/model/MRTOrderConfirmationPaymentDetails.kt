/*
 * Groups an icon and title with an optional nested fare; any field may be null.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTOrderConfirmationPaymentDetails(
    val icon: String?,
    val title: String?,
    val fare: MRTOrderConfirmationFare?
) : Parcelable
