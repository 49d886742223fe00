/*
 * Carries a cancellation reason plus optional cancellation and admin fees. The SerializedName keys
 * name the JSON fields, and the Parcelable code lets the object pass between Android components.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: reason, then a flag
 * and float for cancellationFee, then a flag and float for adminFee.
 */
package com.zalnelin.bluebird.data.goldenbird.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CancelReasonsRequest(
    @SerializedName("reason") var reason: String?,
    @SerializedName("cancellation_fee") var cancellationFee: Float?,
    @SerializedName("admin_fee") var adminFee: Float?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        // Nullable values are preceded by a presence flag
        val cancellationFee = this.cancellationFee
        if (cancellationFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(cancellationFee)
        }
        val adminFee = this.adminFee
        if (adminFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(adminFee)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CancelReasonsRequest> {
            override fun createFromParcel(parcel: Parcel): CancelReasonsRequest {
                // Each readInt consumes the flag written for that fee, and a 0 skips the float
                // read. For example, cancellationFee = null and adminFee = 2.5 are written as 0,
                // 1, 2.5 and read back as null and 2.5.
                return CancelReasonsRequest(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat())
            }

            override fun newArray(size: Int): Array<CancelReasonsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
