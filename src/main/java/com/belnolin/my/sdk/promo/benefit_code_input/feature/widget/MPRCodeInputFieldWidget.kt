/*
 * Bundles the input field's display strings with its text and state flags in one Parcelable value
 * marked stable for Compose.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.widget

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MPRCodeInputFieldWidget(
    val ui: MPRCodeInputFieldDisplay,
    val data: MPRCodeInputFieldProperties,
) : Parcelable
