/*
 * Holds the travel type that configures the filter modal. It is parcelled as only the enum
 * constant's name string and rebuilt with valueOf on read.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType

data class ModalShuttleScheduleFilterParam (
        var travelType: MSTTravelType,
): Parcelable {
    /**
     * onResult sits outside the constructor, so it is neither parcelled nor part of equals or
     * hashCode, and after a trip through a Parcel it is back to the empty lambda.
     */
    var onResult: () -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(travelType.name)
    }

    companion object CREATOR : Parcelable.Creator<ModalShuttleScheduleFilterParam> {
        override fun createFromParcel(parcel: Parcel): ModalShuttleScheduleFilterParam {
            return ModalShuttleScheduleFilterParam(
                MSTTravelType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ModalShuttleScheduleFilterParam?> {
            return arrayOfNulls(size)
        }
    }
}
