/*
 * Holds an icon and a title so they can be serialized with kotlinx.serialization or carried in an
 * Android Parcel. writeToParcel writes the icon's own parcel data and then the title string. The
 * nested Creator reads the same fields back in the same order, and the companion CREATOR field
 * exposes it under the name Android looks up.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleDetailFacilityWidgetUI(
    val icon: MFDImageUI,
    val title: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The icon is written first because createFromParcel reads it first, so changing the order
        // on only one side would misread the parcel.
        icon.writeToParcel(dest, flags)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<MSTScheduleDetailFacilityWidgetUI> {
        override fun createFromParcel(parcel: Parcel): MSTScheduleDetailFacilityWidgetUI {
            return MSTScheduleDetailFacilityWidgetUI(
                icon = MFDImageUI.CREATOR.createFromParcel(parcel),
                title = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MSTScheduleDetailFacilityWidgetUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleDetailFacilityWidgetUI> = Creator()
    }
}
