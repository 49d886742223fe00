/*
 * Carries an area type, a sub-area flag, an optional AreaModel and a position through a Parcel.
 * The type defaults to DEPARTURE.
 */
package com.zalnelin.bluebird.ui.widgets.cityshuttle

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.zalnelin.bluebird.data.cityshuttle.models.AreaModel

data class ShuttleDepartureReturnWidgetParam(
    val type: MSTAreaType = MSTAreaType.DEPARTURE,
    val isSubArea: Boolean,
    val areaModel: AreaModel?,
    val position: Int
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. A missing type string throws at the !!, and an
     * unknown name throws in valueOf.
     */
    constructor(parcel: Parcel) : this(
        MSTAreaType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0, if (parcel.readInt() == 0) null else AreaModel.CREATOR.createFromParcel(parcel),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // Booleans are written as 1 or 0; a 0 in front of the model means it is null.
        parcel.writeInt(if (isSubArea) 1 else 0)
        if (areaModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            areaModel.writeToParcel(parcel, flags)
        }
        parcel.writeInt(position)
    }

    /**
     * Returns 0, since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShuttleDepartureReturnWidgetParam> {
        override fun createFromParcel(parcel: Parcel): ShuttleDepartureReturnWidgetParam {
            return ShuttleDepartureReturnWidgetParam(parcel)
        }

        override fun newArray(size: Int): Array<ShuttleDepartureReturnWidgetParam?> {
            return arrayOfNulls(size)
        }
    }
}
