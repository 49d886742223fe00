/*
 * Holds the description's visibility flag, which starts hidden, unlike the card and section flags.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRCompareDescriptionProperties(
    val isVisible: Boolean = false
) : Parcelable
