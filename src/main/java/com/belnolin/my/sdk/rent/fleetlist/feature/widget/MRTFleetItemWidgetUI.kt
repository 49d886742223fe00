/*
 * Holds the display content of a fleet row (icon, title, optional capacity, price and
 * not-available widgets) and moves it through a Parcel. The write sequence is icon, title,
 * capacity marker, capacity if present, price, then notAvailable. createFromParcel reads it back
 * in exactly that sequence, so a change to one side must be mirrored in the other.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFleetItemWidgetUI(
    val icon: String,
    val title: String,
    val capacity: MRTFleetCapacityWidget?,
    val price: MRTFleetItemPriceWidget,
    val notAvailable: MRTFleetItemNotAvailableWidget,
) : MRTWidgetUI {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        // A leading 0/1 flag marks whether the optional capacity follows
        if (capacity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            capacity.writeToParcel(parcel, flags)
        }
        price.writeToParcel(parcel, flags)
        notAvailable.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTFleetItemWidgetUI> {
        override fun createFromParcel(parcel: Parcel): MRTFleetItemWidgetUI {
            // Both strings are non-null when written, so the !! only throws on a parcel not
            // produced by writeToParcel; a marker of 0 yields a null capacity and any other value
            // makes the capacity creator read one.
            return MRTFleetItemWidgetUI(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MRTFleetCapacityWidget.CREATOR.createFromParcel(parcel),
                MRTFleetItemPriceWidget.CREATOR.createFromParcel(parcel),
                MRTFleetItemNotAvailableWidget.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTFleetItemWidgetUI?> {
            return arrayOfNulls(size)
        }
    }
}
