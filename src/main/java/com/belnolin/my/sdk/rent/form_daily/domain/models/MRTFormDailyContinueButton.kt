/*
 * Parcelable state for the continue button: its label and whether it is enabled.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MRTFormDailyContinueButton(
    val isEnabled: Boolean,
    val text: String,
) : Parcelable
