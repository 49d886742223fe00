/*
 * Holds a list of area widgets as a serializable and Parcelable value. The parcel form is the list
 * size followed by each widget's own parcel data, and the Creator rebuilds the list by reading
 * that count and decoding that many widgets in sequence.
 */
package com.belnolin.my.sdk.shuttle.feature.searcharea.result

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area.MSTAreaWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTSearchAreaResult(
    val data: List<MSTAreaWidget>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        // Widgets are written back to back with no per-item markers, so each widget must read
        // exactly what it wrote or every later item is misread.
        data.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<MSTSearchAreaResult> {
        override fun createFromParcel(parcel: Parcel): MSTSearchAreaResult {
            // parcelableCreator obtains MSTAreaWidget's CREATOR for each item. An empty list
            // writes 0 and reads back as an empty list.
            return MSTSearchAreaResult(
                List(parcel.readInt()) { parcelableCreator<MSTAreaWidget>().createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<MSTSearchAreaResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSearchAreaResult> = Creator()
    }
}
