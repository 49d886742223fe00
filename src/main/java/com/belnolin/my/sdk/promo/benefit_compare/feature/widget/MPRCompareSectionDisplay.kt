/*
 * Holds the section's arrow icon name as a parcelable string, with a fixed default name.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRCompareSectionDisplay(
    val arrowIcon: String = "ic_arrow_right"
) : Parcelable
