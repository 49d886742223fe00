/*
 * Holds a counter label, title text and icon, with background and border styling kept in inherited
 * view properties that defaultStyle sets.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterShelterChip

import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTScheduleFilterShelterChipUI(
    val counter: MFDLabelUI,
    val title: MFDTextUI,
    val icon: MFDImageUI,
) : MFDViewUI(), Parcelable {

    /**
     * Mutates and returns this same instance, so calls chain; those inherited style fields are not
     * part of data-class equality.
     */
    fun defaultStyle(
        isActive: Boolean = false
    ): MSTScheduleFilterShelterChipUI {

        backgroundColor = MFDColor.white()
        cornerRadius = MFDCornerRadius.rounded(50.0)

        borderWidth = 1.0
        // Only the border color depends on isActive.
        borderColor = if (isActive) MFDColor.primary() else MFDColor.GRAY_LINE.color()

        return this
    }

}
