/*
 * Describes a filter chip's look: a title text plus the view styling inherited from MFDViewUI,
 * usable with both kotlinx serialization and Android parcels. defaultStyle sets the inherited
 * style fields on this same instance and returns it, so calls can be chained. Only the title is
 * written to a parcel, so styling set here is not carried across a parcel.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.chip

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterChipUI(
    val title: MFDTextUI,
) : MFDViewUI() {
    /**
     * Changes this object in place rather than copying it; the border uses the primary color when
     * active and the gray line color otherwise.
     */
    fun defaultStyle(isActive: Boolean = false): MSTFilterChipUI {
        backgroundColor = MFDColor.white()
        rippleEffect = true
        cornerRadius = MFDCornerRadius.rounded(50.0)
        borderWidth = 1.0
        borderColor = if (isActive) MFDColor.primary() else MFDColor.GRAY_LINE.color()
        return this
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MSTFilterChipUI> {
        /**
         * Reads back only the title, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MSTFilterChipUI =
            MSTFilterChipUI(
                title = MFDTextUI.CREATOR.createFromParcel(parcel),
            )
        override fun newArray(size: Int): Array<MSTFilterChipUI?> = arrayOfNulls(size)
    }
}
