/*
 * Holds the apply button's label, which defaults to "Apply", as a Parcelable value.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRCodeApplyButtonDisplay(
    val text: String = "Apply"
) : Parcelable
