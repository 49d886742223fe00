/*
 * Holds a section's visibility flag as a parcelable value, visible unless set otherwise.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRCompareSectionProperties(
    val isVisible: Boolean = true
) : Parcelable
