/*
 * Input field state: the entered text starts empty, and the field starts enabled and not in error.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRCodeInputFieldProperties(
    val text: String = "",
    val isEnabled: Boolean = true,
    val isError: Boolean = false,
) : Parcelable
