/*
 * Holds a contact-center widget's display data, an icon, a title, a description and an arrow icon,
 * which can be decoded with kotlinx.serialization or passed between Android components as a
 * Parcelable. writeToParcel writes the four parts in a fixed order, and CREATOR rebuilds the
 * object by reading them back in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.contactCenterWidget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTContactCenterWidgetUI(
    val icon: MFDImageUI,
    val title:MFDTextUI,
    val desc: MFDTextUI,
    @SerialName("arrow_icon") val arrowIcon: MFDImageUI
) : MFDViewUI() {
    /**
     * Zero reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel holds values by position, so createFromParcel must read the parts in exactly this
     * order; swapping either side misreads every later part.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        icon.writeToParcel(dest, flags)
        title.writeToParcel(dest, flags)
        desc.writeToParcel(dest, flags)
        arrowIcon.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTContactCenterWidgetUI> = object : Parcelable.Creator<MSTContactCenterWidgetUI> {
            override fun createFromParcel(parcel: Parcel): MSTContactCenterWidgetUI {
                return MSTContactCenterWidgetUI(
                    icon = MFDImageUI.CREATOR.createFromParcel(parcel),
                    title = MFDTextUI.CREATOR.createFromParcel(parcel),
                    desc = MFDTextUI.CREATOR.createFromParcel(parcel),
                    arrowIcon = MFDImageUI.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MSTContactCenterWidgetUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
