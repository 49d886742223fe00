/*
 * Parcelable apply-button state; a default-constructed instance is disabled and shows no loading.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideCodeApplyButtonProperties(
    val isEnabled: Boolean = false,
    val isLoading: Boolean = false
) : Parcelable
