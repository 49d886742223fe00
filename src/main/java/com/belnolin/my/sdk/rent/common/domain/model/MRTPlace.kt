/*
 * Wraps an MPLData, taking its icon from the data and converting the data's coordinate to an
 * MRTCoordinate on each call. When written to a Parcel it adds no fields of its own and passes the
 * writing to the wrapped data. The creator rebuilds it through the parcelize creator for MPLData.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.place.common.domain.model.MPLData

/**
 * Represents a place.
 */
data class MRTPlace(
    val data: MPLData
) : Parcelable {

    /**
     * The icon from the data.
     */
    val icon: String
        get() = data.icon

    /**
     * Takes the coordinate from the data.
     *
     * @return MRTCoordinate The coordinate from the data
     */
    fun takeCoordinate() = MRTCoordinate(data.takeCoordinate())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPlace> {
            override fun createFromParcel(parcel: Parcel): MRTPlace {
                // This works only while MPLData's creator reads exactly what MPLData.writeToParcel
                // wrote, since nothing else marks where the data ends.
                return MRTPlace(parcelableCreator<MPLData>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MRTPlace?> {
                return arrayOfNulls(size)
            }
        }
    }
}
