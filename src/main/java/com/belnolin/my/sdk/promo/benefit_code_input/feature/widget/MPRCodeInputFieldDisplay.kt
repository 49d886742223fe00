/*
 * Text shown by the code input field; placeholder and error message default to empty, and
 * clearIcon is a String name.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRCodeInputFieldDisplay(
    val label: String = "Enter promo code",
    val placeholder: String = "",
    val pasteLabel: String = "Tempel",
    val clearIcon: String = "ic_clear",
    val errorMessage: String = ""
) : Parcelable
