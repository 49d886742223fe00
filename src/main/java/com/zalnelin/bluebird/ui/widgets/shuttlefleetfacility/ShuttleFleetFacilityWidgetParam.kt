/*
 * Bundles a schedule widget, a list of image URLs and a list of facility entries so they can be
 * passed through an Android Parcel. writeToParcel writes the schedule widget as a parcelable, then
 * the string list, then a count followed by each facility's own fields. The Parcel constructor
 * reads them back in exactly that order.
 */
package com.zalnelin.bluebird.ui.widgets.shuttlefleetfacility

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleWidget

data class ShuttleFleetFacilityWidgetParam(
    val scheduleWidget: MSTScheduleWidget,
    val facilityImageList: List<String> = listOf(),
    val facilities: List<ShuttleFleetFacilityModel>
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ShuttleFleetFacilityWidgetParam::class.java.classLoader)!!,
        parcel.createStringArrayList()!!,
        mutableListOf<ShuttleFleetFacilityModel>().apply {
            // The count written before the facilities tells how many entries follow. E.g. two
            // facilities are read as the int 2 and then two long, string, string groups.
            val size = parcel.readInt()
            repeat(size) {
                add(ShuttleFleetFacilityModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(scheduleWidget, flags)
        parcel.writeStringList(facilityImageList)
        parcel.writeInt(facilities.size)
        // Facilities are written inline rather than with writeParcelable, so no class name comes
        // before them, and reading calls CREATOR directly.
        facilities.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShuttleFleetFacilityWidgetParam> {
        override fun createFromParcel(parcel: Parcel): ShuttleFleetFacilityWidgetParam {
            return ShuttleFleetFacilityWidgetParam(parcel)
        }

        override fun newArray(size: Int): Array<ShuttleFleetFacilityWidgetParam?> {
            return arrayOfNulls(size)
        }
    }
}
