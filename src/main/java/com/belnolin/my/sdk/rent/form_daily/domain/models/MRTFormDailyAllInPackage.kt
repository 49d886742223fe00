/*
 * Parcelable value holding the display texts, icon, link and selection flag of one all-in package
 * option, so it can travel in a Bundle.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MRTFormDailyAllInPackage(
    val header: String,
    val label: String,
    val icon: String,
    val title: String,
    val priceDisplay: String,
    val duration: String,
    val description: String,
    val link: String,
    val isSelected: Boolean,
) : Parcelable
