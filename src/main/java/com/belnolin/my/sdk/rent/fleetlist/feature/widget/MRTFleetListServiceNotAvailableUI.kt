/*
 * Holds the title, image, message and button strings of the service-not-available widget and
 * copies them to and from a Parcel. The Parcel keeps only the sequence of values. Reordering the
 * writes in writeToParcel without reordering the reads in createFromParcel would put, for example,
 * the message into the image field.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFleetListServiceNotAvailableUI(
    val title: String,
    val image: String,
    val message: String,
    val button: String,
) : MRTWidgetUI {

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
        val CREATOR = object : Parcelable.Creator<MRTFleetListServiceNotAvailableUI> {
            override fun createFromParcel(parcel: Parcel): MRTFleetListServiceNotAvailableUI {
                // Takes the strings in the order they were written. A null read fails at the !!
                // with a NullPointerException instead of producing a null field.
                return MRTFleetListServiceNotAvailableUI(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MRTFleetListServiceNotAvailableUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
