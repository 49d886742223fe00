/*
 * Holds the description text as a parcelable value, with a default when omitted.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRCompareDescriptionDisplay(
    val text: String = ""
) : Parcelable
