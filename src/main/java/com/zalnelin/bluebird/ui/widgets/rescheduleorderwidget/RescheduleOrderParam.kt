/*
 * Carries the reschedule eligibility result to the widget and makes it parcelable by hand. Each
 * nullable field travels as an int presence flag followed by its value, so null stays distinct
 * from false or zero.
 */
package com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget

import android.os.Parcel
import android.os.Parcelable

data class RescheduleOrderParam(
    val isEligible: Boolean? = false,
    val allowedDuration: Int? = null,
    val isErrorResponse: Boolean? = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RescheduleOrderParam> {
        override fun createFromParcel(parcel: Parcel): RescheduleOrderParam {
            return RescheduleOrderParam(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RescheduleOrderParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is written as a presence flag followed by the value
        if (isEligible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans are stored as 1 or 0, and any nonzero value reads back as true.
            dest.writeInt(if (isEligible) 1 else 0)
        }
        if (allowedDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(allowedDuration)
        }
        if (isErrorResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isErrorResponse) 1 else 0)
        }
    }

}
