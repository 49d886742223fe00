/*
 * Parcelable user contact record; identifier, email and phone number all default to empty.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideUserInfo(
    val identifier: String = "",
    val email: String = "",
    val phoneNumber: String = ""
) : Parcelable
