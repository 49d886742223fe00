/*
 * Carries a single MFDImageUI as a subtype of MFDViewUI, and can be passed as an Android
 * Parcelable or encoded with kotlinx.serialization.
 */
package com.belnolin.my.sdk.foundation.feature.fleet.widget.fleetItem

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDFleetItemUI(
    val image: MFDImageUI,
) : MFDViewUI()
