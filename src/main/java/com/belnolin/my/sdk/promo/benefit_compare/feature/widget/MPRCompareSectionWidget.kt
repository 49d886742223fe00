/*
 * Pairs the current and changed cards of one comparison section with its display and properties
 * data; it is Parcelable so it can be saved as Android state.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MPRCompareSectionWidget(
    val ui: MPRCompareSectionDisplay,
    val data: MPRCompareSectionProperties,

    val currentCard: MPRCompareCardWidget,
    val changedCard: MPRCompareCardWidget
) : Parcelable
