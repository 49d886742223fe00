/*
 * Holds the icons, titles, values and nested widgets of a fleet summary and writes them into a
 * Parcel field by field. The parcel stores no field names, so writeToParcel and the Creator must
 * list the fields in the same order. The one optional field, capacity, is preceded by an int
 * presence flag. Every string is read back with !!, so a null at any string position throws when
 * reading.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MRTFleetSummaryWidgetUI(
    val icon: String,
    val name: String,
    val capacity: MRTFleetCapacityWidget?,
    val pickupDateTimeIcon: String,
    val pickupDateTimeTitle: String,
    val pickupDateTimeValue: String,
    val durationIcon: String,
    val durationTitle: String,
    val durationValue: String,
    val durationNotes: String,
    val timeZoneNote: String,
    val rentalAreaIcon: String,
    val rentalAreaTitle: String,
    val rentalAreaValue: String,
    val whatsIncludedTitle: String,
    val whatsIncludedValue: MRTTextWidget,
) : MRTWidgetUI {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
        // Presence flag for the optional capacity
        if (capacity != null) {
            dest.writeInt(1)
            // Capacity's own fields follow the flag directly. When the flag is 0, nothing else is
            // written for it, and the reader skips the capacity creator.
            capacity.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(pickupDateTimeIcon)
        dest.writeString(pickupDateTimeTitle)
        dest.writeString(pickupDateTimeValue)
        dest.writeString(durationIcon)
        dest.writeString(durationTitle)
        dest.writeString(durationValue)
        dest.writeString(durationNotes)
        dest.writeString(timeZoneNote)
        dest.writeString(rentalAreaIcon)
        dest.writeString(rentalAreaTitle)
        dest.writeString(rentalAreaValue)
        dest.writeString(whatsIncludedTitle)
        // Written last. The reader gets it through parcelableCreator, which uses MRTTextWidget's
        // own CREATOR, so that CREATOR's layout must match this write call.
        whatsIncludedValue.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetSummaryWidgetUI> = Creator()
    }

    class Creator : Parcelable.Creator<MRTFleetSummaryWidgetUI> {
        override fun createFromParcel(parcel: Parcel): MRTFleetSummaryWidgetUI {
            // Arguments follow constructor order, which matches the write order. For example, if a
            // 0 flag follows name, capacity is null and the next read is pickupDateTimeIcon.
            return MRTFleetSummaryWidgetUI(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) MRTFleetCapacityWidget.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<MRTTextWidget>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTFleetSummaryWidgetUI?> {
            return arrayOfNulls<MRTFleetSummaryWidgetUI?>(size)
        }
    }
}
