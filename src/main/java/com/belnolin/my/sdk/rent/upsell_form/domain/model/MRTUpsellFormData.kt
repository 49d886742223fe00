/*
 * Holds the upsell form content and parcels it by hand: texts, a duration, a session id and a list
 * of fleet options. Strings are written in declaration order, and the duration and each fleet item
 * write themselves. The fleet list is prefixed with its size. createFromParcel reads in exactly
 * this sequence, so any added or reordered field must change in both methods.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTUpsellFormData(
    val label: String,
    val icon: String,
    val title: String,
    val description: String,
    val duration: MRTUpsellFormDuration,
    val estimateEndTimeText: String,
    val sessionId: String,
    val fleet: List<MRTUpsellFormFleet>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormData> = Creator()
    }

    class Creator : Parcelable.Creator<MRTUpsellFormData> {
        /**
         * Every string is asserted non-null, so a parcel holding a null string throws instead of
         * producing an object.
         */
        override fun createFromParcel(parcel: Parcel): MRTUpsellFormData =
            MRTUpsellFormData(
                label = parcel.readString()!!,
                icon = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                duration = MRTUpsellFormDuration.CREATOR.createFromParcel(parcel),
                estimateEndTimeText = parcel.readString()!!,
                sessionId = parcel.readString()!!,
                // Count followed by the items, without per-item null markers
                fleet = List(parcel.readInt()) { MRTUpsellFormFleet.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int): Array<MRTUpsellFormData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(description)
        duration.writeToParcel(dest, flags)
        dest.writeString(estimateEndTimeText)
        dest.writeString(sessionId)
        // This size tells createFromParcel how many items to read. An empty list writes 0 and no
        // items, and reads back as an empty list.
        dest.writeInt(fleet.size)
        for (item in fleet) {
            item.writeToParcel(dest, flags)
        }
    }
}
