package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

/**
 * Active benefit Display Data. This Data is for store Benefit display properties.
 *
 * @param icon Icon of the Benefit
 * @param iconDescription Description of the Icon
 * @param header Header string of the Benefit
 * @param title Title string of the Benefit
 * @param description Description Caption string of the Benefit
 * @param subtitleIcon Icon of the subtitle
 * @param subtitle Sub title string of the Benefit
 * @param badge Badge string
 * @param caption Caption Description string
 * @param cancelButtonText Cancel button String
 *
 * */
data class MPRActiveBenefitDisplay(
    val icon: String,
    val iconDescription: String,
    val header: String,
    val title: String,
    val description: String,
    val subtitleIcon: String,
    val subtitle: String,
    val badge: String,
    val caption: String,
    val cancelButtonText: String
) : MPRWidgetUI
{
    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRActiveBenefitDisplay>{
            // Every property is non-null, so each read uses `!!`. A null means the parcel did not
            // come from writeToParcel, and the read fails with a NullPointerException instead of
            // building a partial display.
            override fun createFromParcel(parcel: Parcel): MPRActiveBenefitDisplay
            {
                return MPRActiveBenefitDisplay(
                    icon = parcel.readString()!!,
                    iconDescription = parcel.readString()!!,
                    header = parcel.readString()!!,
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    subtitleIcon = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    badge = parcel.readString()!!,
                    caption = parcel.readString()!!,
                    cancelButtonText = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MPRActiveBenefitDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes ten strings in constructor order, and the creator reads them back by position only.
    // Inserting, removing or reordering one here without the same change there shifts every later
    // field. For example, dropping subtitleIcon here would make the creator read subtitle's value
    // into subtitleIcon.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.icon)
        dest.writeString(this.iconDescription)
        dest.writeString(this.header)
        dest.writeString(this.title)
        dest.writeString(this.description)
        dest.writeString(this.subtitleIcon)
        dest.writeString(this.subtitle)
        dest.writeString(this.badge)
        dest.writeString(this.caption)
        dest.writeString(this.cancelButtonText)
    }
}
