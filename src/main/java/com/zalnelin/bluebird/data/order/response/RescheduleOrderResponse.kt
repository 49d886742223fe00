/*
 * Holds whether an order can be rescheduled and its allowed duration, both nullable, parsed from
 * JSON by Gson and parceled for Android. Each field is written as a presence int and then its
 * value, and the private constructor reads them back in the same order.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RescheduleOrderResponse(
    @SerializedName("is_eligible")
    val isEligible: Boolean?,

    @SerializedName("allowed_duration")
    val allowedDuration: Int?
) : Parcelable {
    /**
     * Reads the flag and then the value for isEligible, then for allowedDuration. A null field
     * uses one int, and a present field uses two.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isEligible == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isEligible) 1 else 0)
        }
        // allowedDuration = 0 writes 1, 0, so it reads back as 0 rather than null.
        if (allowedDuration == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(allowedDuration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RescheduleOrderResponse> {
            override fun createFromParcel(parcel: Parcel): RescheduleOrderResponse {
                return RescheduleOrderResponse(parcel)
            }

            override fun newArray(size: Int): Array<RescheduleOrderResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
