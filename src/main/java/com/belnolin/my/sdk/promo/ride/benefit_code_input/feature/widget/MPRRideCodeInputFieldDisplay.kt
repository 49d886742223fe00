/*
 * Parcelable set of display strings for the code input field; every string has a default, so a
 * no-argument constructor call works.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideCodeInputFieldDisplay(
    val label: String = "Enter promo code",
    val placeholder: String = "",
    val pasteLabel: String = "Tempel",
    val clearIcon: String = "ic_clear",
    val errorMessage: String = "",
) : Parcelable
