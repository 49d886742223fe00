/*
 * Holds one shuttle fleet's fare, seat text, facilities and optional preview images, and lets
 * Android move it through a Parcel. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Each nullable field is preceded by a 0 or 1 presence flag, and each
 * list by its size. Each list element is written and read by its own Parcelable code.
 */
package com.zalnelin.bluebird.domain.shuttle

import android.os.Parcel
import android.os.Parcelable

import com.zalnelin.bluebird.ui.widgets.shuttlefleetfacility.ShuttleFleetFacilityModel

data class ShuttleFleetModel(
    val isExpandPreview: Boolean = false,
    val tripFare: Double?,
    val remainingSeatsText: String,
    val facilities: List<ShuttleFleetFacilityModel>,
    val imageFacilities: List<ShuttlePreviewImageUrl>? = null
) : Parcelable {
    /**
     * When the tripFare flag is 0 the fare becomes null and no double is read. A null
     * remainingSeatsText in the parcel throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        ArrayList<ShuttleFleetFacilityModel>().let {
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(ShuttleFleetFacilityModel.CREATOR.createFromParcel(parcel))
            }
            it
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<ShuttlePreviewImageUrl>().let{
                val size = parcel.readInt()
                for (i in 0 until size) {
                    it.add(ShuttlePreviewImageUrl.CREATOR.createFromParcel(parcel))
                }
                it
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isExpandPreview) 1 else 0)
        if (tripFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tripFare)
        }
        parcel.writeString(remainingSeatsText)
        parcel.writeInt(facilities.size)
        for (item in facilities) {
            item.writeToParcel(parcel, flags)
        }
        // Null and empty image lists differ in the parcel: null writes only 0, while an empty list
        // writes 1 and then a size of 0, so both come back as they were.
        if (imageFacilities == null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(imageFacilities.size)
            for (item in imageFacilities) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShuttleFleetModel> {
        override fun createFromParcel(parcel: Parcel): ShuttleFleetModel {
            return ShuttleFleetModel(parcel)
        }

        override fun newArray(size: Int): Array<ShuttleFleetModel?> {
            return arrayOfNulls(size)
        }
    }
}
