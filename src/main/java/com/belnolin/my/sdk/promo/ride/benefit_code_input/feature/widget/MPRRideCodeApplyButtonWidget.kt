/*
 * Bundles the apply button's text and its enabled and loading state into one parcelable; both
 * parts are required.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideCodeApplyButtonWidget(
    val ui: MPRRideCodeApplyButtonDisplay,
    val data: MPRRideCodeApplyButtonProperties
): Parcelable
