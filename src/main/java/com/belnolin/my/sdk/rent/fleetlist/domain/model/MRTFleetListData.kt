/*
 * Holds fleet list screen data and writes it to a Parcel by hand, field by field. Nested objects
 * are written inline through their own writeToParcel and read back through their CREATOR, so
 * writeToParcel and createFromParcel must stay mirrored. A layout change in any nested type shifts
 * every field read after it.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetListData(
    val title: String,
    val description: String,
    val information: MRTFleetListInformation?,
    val sessionId: String,
    val fleet: List<MRTFleetListItem>,
    val areaIndo: MRTAreaInfo?,
    val rightText: MRTFleetListRightText? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Nullable values are preceded by a 0 (null) / 1 (present) marker
        if (information == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            information.writeToParcel(parcel, flags)
        }
        parcel.writeString(sessionId)
        // The list is written as its count followed by each item, so two items write 2 and then
        // two item blocks, and an empty list writes only 0.
        parcel.writeInt(fleet.size)
        for (item in fleet) {
            item.writeToParcel(parcel, flags)
        }
        if (areaIndo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            areaIndo.writeToParcel(parcel, flags)
        }
        // rightText defaults to null and still writes its 0 marker, so the reader stays aligned
        // with the writer.
        if (rightText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightText.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTFleetListData> {
        override fun createFromParcel(parcel: Parcel): MRTFleetListData {
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            // A marker of 0 means null, and any other value makes the nested object be read from
            // the parcel.
            val information =
                if (parcel.readInt() == 0) null else MRTFleetListInformation.CREATOR.createFromParcel(parcel)
            val sessionId = parcel.readString()!!
            // The count read here sets the ArrayList capacity and the number of items read.
            val size = parcel.readInt()
            val fleet = ArrayList<MRTFleetListItem>(size)
            for (i in 0 until size) {
                fleet.add(MRTFleetListItem.CREATOR.createFromParcel(parcel))
            }
            val areaIndo =
                if (parcel.readInt() == 0) null else MRTAreaInfo.CREATOR.createFromParcel(parcel)
            val rightText =
                if (parcel.readInt() == 0) null else MRTFleetListRightText.CREATOR.createFromParcel(parcel)
            // The arguments are passed by position, so they must stay in the constructor's order.
            return MRTFleetListData(title, description, information, sessionId, fleet, areaIndo, rightText)
        }

        override fun newArray(size: Int): Array<MRTFleetListData?> =
            arrayOfNulls(size)
    }
}
