/*
 * Holds a server epoch time from JSON and carries it between Android components as a Parcelable. A
 * presence flag is written before the long so that a null value survives the round trip. Callers
 * reach the private value only through takeEpochServerTime.
 */
package com.zalnelin.bluebird.data.common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.extension.orZero

data class TimeSync(
    @SerializedName("epoch_server_time")
    private val epochServerTime: Long? = 0
) : Parcelable {
    // Value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    fun takeEpochServerTime(): Long = epochServerTime.orZero()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (epochServerTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null check above smart-casts the Long? to Long, so writeLong gets a non-null
            // value.
            parcel.writeLong(epochServerTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSync> {
        override fun createFromParcel(parcel: Parcel): TimeSync {
            return TimeSync(parcel)
        }

        override fun newArray(size: Int): Array<TimeSync?> {
            return arrayOfNulls(size)
        }
    }
}
