/*
 * Holds the selection and availability state of one fleet card and flattens it into a Parcel as a
 * string, two booleans stored as ints and a nullable string, which CREATOR reads back in the same
 * positional order.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTUpsellFormFleetCardData(
    val fleetId : String,
    val isCurrentSelection : Boolean,
    val available : Boolean,
    val notAvailableInfo : String?,
) : MRTWidgetData {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fleetId)
        // Booleans are stored as 1 or 0 ints; the reader maps any nonzero int back to true.
        dest.writeInt(if (isCurrentSelection) 1 else 0)
        dest.writeInt(if (available) 1 else 0)
        dest.writeString(notAvailableInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormFleetCardData> =
            object : Parcelable.Creator<MRTUpsellFormFleetCardData> {
                override fun createFromParcel(parcel: Parcel): MRTUpsellFormFleetCardData {
                    // fleetId is required, so the !! throws if that slot reads as null, while the
                    // trailing notAvailableInfo may come back null.
                    return MRTUpsellFormFleetCardData(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<MRTUpsellFormFleetCardData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
