/*
 * Wraps a list of MSTArea so it can be serialized and passed through an Android Parcel.
 * writeToParcel writes the element count and then each area, and CREATOR reads them back in that
 * same order.
 */
package com.belnolin.my.sdk.shuttle.domain.area

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MSTSearchArea(val data: List<MSTArea>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many areas to rebuild; changing this
        // order breaks reading.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSearchArea> = object : Parcelable.Creator<MSTSearchArea> {
            override fun createFromParcel(parcel: Parcel): MSTSearchArea {
                val dataSize = parcel.readInt()
                val list = ArrayList<MSTArea>(dataSize)
                for (i in 0..<dataSize) {
                    list.add(MSTArea.CREATOR.createFromParcel(parcel))
                }
                return MSTSearchArea(list)
            }

            override fun newArray(size: Int): Array<MSTSearchArea?> {
                return arrayOfNulls(size)
            }
        }
    }
}
