/*
 * Holds the fields sent to update an order: a required rating and optional tips, passenger
 * contact, comment, feedback, trip purpose and drop-off coordinates. Gson annotations give the
 * JSON names, and Parcelable lets the object pass between Android components. writeToParcel and
 * CREATOR.createFromParcel must agree on field order: rating, tips, five strings, then longitude
 * and latitude. Changing one without the other shifts every later read.
 */
package com.zalnelin.bluebird.data.order.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateOrderRequest (
    @SerializedName("rating")
    val rating : String,
    @SerializedName("tips")
    val tips : Double? = null,
    @SerializedName("passenger_phone")
    val passengerPhone : String? = null,
    @SerializedName("passenger_email")
    val passengerEmail : String? = null,
    @SerializedName("passenger_comment")
    val passengerComment : String? = null,
    @SerializedName("feedback")
    val feedback : String? = null,
    @SerializedName("trip_purpose")
    val tripPurpose : String? = null,
    @SerializedName("dropoff_longitude")
    val dropOffLongitude: Double? = null,
    @SerializedName("dropoff_latitude")
    val dropOffLatitude: Double? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(rating)
            // Parcel has no nullable double, so each optional Double is preceded by an int flag.
            // For example, null tips writes only 0, while tips of 2.5 writes 1 then 2.5.
            if (tips == null){
                writeInt(0)
            }
            else{
                writeInt(1)
                writeDouble(tips)
            }
            // Strings need no flag, since writeString accepts null and readString gives it back.
            writeString(passengerPhone)
            writeString(passengerEmail)
            writeString(passengerComment)
            writeString(feedback)
            writeString(tripPurpose)
            // Longitude is written before latitude, the reverse of the usual lat/long order, and
            // the reader follows the same order.
            if(dropOffLongitude == null){
                writeInt(0)
            }
            else{
                writeInt(1)
                writeDouble(dropOffLongitude)
            }
            if(dropOffLatitude == null){
                writeInt(0)
            }
            else{
                writeInt(1)
                writeDouble(dropOffLatitude)
            }
        }
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateOrderRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateOrderRequest {
            // Kotlin evaluates these positional arguments left to right, so each read consumes the
            // next written value in sequence. The !! relies on rating having been written from a
            // non-null value.
            return UpdateOrderRequest(
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<UpdateOrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
