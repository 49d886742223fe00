/*
 * Combines the input field's display strings and its text and error state into one parcelable;
 * both parts are required.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideCodeInputFieldWidget(
    val ui: MPRRideCodeInputFieldDisplay,
    val data: MPRRideCodeInputFieldProperties
) : Parcelable
