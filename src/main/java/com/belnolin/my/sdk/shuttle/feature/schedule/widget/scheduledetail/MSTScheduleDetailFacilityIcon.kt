/*
 * Wraps a facility icon's UI model so it can be serialized and sent in a Parcel. Both writing and
 * reading are delegated to that UI type.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleDetailFacilityIcon(
    val ui: MSTScheduleDetailFacilityIconUI
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adds nothing before or after the UI's data. createFromParcel must read from the same parcel
     * position with the matching MSTScheduleDetailFacilityIconUI.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTScheduleDetailFacilityIcon> {
            override fun createFromParcel(source: Parcel): MSTScheduleDetailFacilityIcon {
                return MSTScheduleDetailFacilityIcon(
                    ui = MSTScheduleDetailFacilityIconUI.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MSTScheduleDetailFacilityIcon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
