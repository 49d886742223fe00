/*
 * Carries the page title text as a parcelable value.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.page

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTAreaSimulatorPageHeader(
    val title: String,
) : Parcelable
