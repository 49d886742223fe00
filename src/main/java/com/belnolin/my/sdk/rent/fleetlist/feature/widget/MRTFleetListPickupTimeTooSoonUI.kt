/*
 * Holds the four display strings of the pickup-time-too-soon widget and copies them into an
 * Android Parcel and back out. The Parcel stores values by position only, with no field names. So
 * writeToParcel and CREATOR.createFromParcel must use the same order: title, image, message,
 * button.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFleetListPickupTimeTooSoonUI(
    val title: String,
    val image: String,
    val message: String,
    val button: String,
) : MRTWidgetUI {

    /**
     * Returns 0 because the class holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(image)
            writeString(message)
            writeString(button)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFleetListPickupTimeTooSoonUI> {
            // Reads the strings in write order. Each !! turns a null read into a
            // NullPointerException rather than a null field.
            override fun createFromParcel(parcel: Parcel): MRTFleetListPickupTimeTooSoonUI {
                return MRTFleetListPickupTimeTooSoonUI(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MRTFleetListPickupTimeTooSoonUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
