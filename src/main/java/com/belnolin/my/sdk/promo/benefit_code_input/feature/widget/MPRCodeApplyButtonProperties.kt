/*
 * Carries the apply button's enabled and loading flags; both default to false.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRCodeApplyButtonProperties(
    val isEnabled: Boolean = false,
    val isLoading: Boolean = false
) : Parcelable
