/*
 * Holds one service fee entry that Gson fills from JSON keys such as fee_name and
 * is_free_of_charge, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: fee, the three name strings, id, type,
 * then the free-of-charge flag.
 */
package com.zalnelin.bluebird.data.servicefee

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServicesFee(@SerializedName("fee") val fee: Int? = null,
                       @SerializedName("fee_name") val feeName: String? = null,
                       @SerializedName("fee_name_en") val feeNameEn: String? = null,
                       @SerializedName("fee_name_id") val feeNameId: String? = null,
                       @SerializedName("id") val id: Int? = null,
                       @SerializedName("type") val type: String? = null,
                       @SerializedName("is_free_of_charge") val isFreeOfCharge: Boolean? = null) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (fee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fee)
        }
        dest.writeString(feeName)
        dest.writeString(feeNameEn)
        dest.writeString(feeNameId)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(type)
        if (isFreeOfCharge == null) {
            dest.writeInt(0)
            // Returning here means a null flag is written as a single 0, with no value after it.
            return
        }
        dest.writeInt(1)
        // The Boolean is stored as an Int, so false is written as 1 followed by 0.
        dest.writeInt(if (isFreeOfCharge) 1 else 0)
    }

    override fun describeContents(): Int {
        // Returns 0 because the class writes no file descriptors.
        return 0
    }

    companion object {
        /**
         * Makes CREATOR a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServicesFee> {
            override fun createFromParcel(parcel: Parcel): ServicesFee {
                // Arguments are read left to right in write order. A 0 flag for fee yields null,
                // and the next read is feeName.
                return ServicesFee(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
            }

            override fun newArray(size: Int): Array<ServicesFee?> {
                return arrayOfNulls(size)
            }
        }
    }

}
