/*
 * Parcelable state of the code input field; the defaults give empty text, an enabled field and no
 * error.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideCodeInputFieldProperties(
    val text: String = "",
    val isEnabled: Boolean = true,
    val isError: Boolean = false
) : Parcelable
