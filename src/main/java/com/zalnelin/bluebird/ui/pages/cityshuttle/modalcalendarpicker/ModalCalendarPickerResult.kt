/*
 * Carries the picked departure and return dates, either of which may be null, across a Parcel as
 * Serializable values.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ModalCalendarPickerResult(
        var departureDate: Date?,
        var returnDate: Date?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(departureDate)
        parcel.writeSerializable(returnDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework finds this companion under the name CREATOR to rebuild instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ModalCalendarPickerResult> {
        override fun createFromParcel(parcel: Parcel): ModalCalendarPickerResult {
            return ModalCalendarPickerResult(parcel)
        }

        override fun newArray(size: Int): Array<ModalCalendarPickerResult?> {
            return arrayOfNulls(size)
        }
    }

}
