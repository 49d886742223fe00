/*
 * Carries the schedule date, the chosen hour and the pickup location into the hourly picker, and
 * packs them into a Parcel field by field; createFromParcel reads them back in the same order.
 */
package com.zalnelin.bluebird.ui.pages.modalhourlypicker

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.utils.extension.orZero

import java.util.Date

data class ModalHourlyPickerParam(
    var scheduleDate: Date,
    var selectedHour: Int? = 0,
    val pickupLocation: LatLng?
) : Parcelable {

    /**
     * Not written to the parcel, so an instance rebuilt by CREATOR gets this no-op callback.
     */
    var onResult: (hour: Int) -> Unit = {}

    fun isDaily(): Boolean {
        // A null hour counts as 0, so it is hourly; 48, for example, is daily.
        return selectedHour.orZero() >= 24
    }

    fun isHourly(): Boolean = !isDaily()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(scheduleDate)
        // A presence flag precedes the nullable hour
        val hour = selectedHour
        if (hour == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hour)
        }
        dest.writeParcelable(pickupLocation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModalHourlyPickerParam> {
        override fun createFromParcel(parcel: Parcel): ModalHourlyPickerParam {
            // Reads must follow the write order exactly; a flag of 0 yields a null hour, otherwise
            // the next int is the hour.
            return ModalHourlyPickerParam(
                parcel.readSerializable() as Date,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(ModalHourlyPickerParam::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<ModalHourlyPickerParam?> {
            return arrayOfNulls(size)
        }
    }
}
