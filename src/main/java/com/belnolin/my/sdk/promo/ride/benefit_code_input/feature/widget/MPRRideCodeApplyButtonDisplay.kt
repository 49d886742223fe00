/*
 * Parcelable holder for the apply button's text, which defaults to Apply.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideCodeApplyButtonDisplay(
    val text: String = "Apply"
) : Parcelable
