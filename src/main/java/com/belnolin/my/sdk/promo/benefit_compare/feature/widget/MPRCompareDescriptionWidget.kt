/*
 * Bundles the description's display model and properties into one immutable parcelable value;
 * because the properties default to hidden, callers must set visibility explicitly.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class MPRCompareDescriptionWidget(
    val ui: MPRCompareDescriptionDisplay,
    val data: MPRCompareDescriptionProperties
) : Parcelable
