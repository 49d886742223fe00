/*
 * Describes a promotion's fare discount for one service type and car type. It is mapped to JSON by
 * Gson and written to and read from a Parcel by hand. writeToParcel and the private Parcel
 * constructor must keep the same field order, because a Parcel is read back in sequence.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PromotionDiscount(
        @SerializedName("description")
        var description: String,
        @SerializedName("est_min")
        val estimationMin: Double,
        @SerializedName("est_max")
        val estimationMax: Double,
        @SerializedName("fixed_fare")
        var fixedFare: Double,
        @SerializedName("service_type_id")
        val serviceTypeId: Long,
        @SerializedName("car_type")
        val carType: String,
        @SerializedName("rent_hour")
        val rentHour : Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeDouble(estimationMin)
        dest.writeDouble(estimationMax)
        dest.writeDouble(fixedFare)
        dest.writeLong(serviceTypeId)
        dest.writeString(carType)
        // The nullable rentHour is written after a presence flag. A null value writes only 0,
        // while rentHour = 3 writes 1 and then 3.
        if (rentHour == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rentHour)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionDiscount> {
            override fun createFromParcel(parcel: Parcel): PromotionDiscount = PromotionDiscount(parcel)

            override fun newArray(size: Int): Array<PromotionDiscount?> = arrayOfNulls(size)
        }
    }

    /**
     * The reads mirror writeToParcel in order. Each !! throws if a null string is read. The last
     * argument reads the flag first and reads the hour only when the flag is not 0.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readLong(),
            parcel.readString()!!,
            if(parcel.readInt() == 0) null else parcel.readInt()
    )
}
