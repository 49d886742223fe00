/*
 * Holds one fee entry that kotlinx.serialization can decode, with fee_name and is_free_of_charge
 * as the wire keys, and that Android components can pass as a Parcelable. writeToParcel and
 * Creator must keep the same field order.
 */
package com.belnolin.my.sdk.foundation.domain.fee

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MFDFee(
    val type: MFDFeeType,
    val fee: Double,
    val id: Long,
    @SerialName("fee_name") val feeName: String,
    @SerialName("is_free_of_charge") val isFreeOfCharge: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by constant name, so valueOf in Creator throws IllegalArgumentException if no
        // MFDFeeType constant has that name.
        dest.writeString(type.name)
        dest.writeDouble(fee)
        dest.writeLong(id)
        dest.writeString(feeName)
        // Written as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isFreeOfCharge) 1 else 0)
    }

    class Creator : Parcelable.Creator<MFDFee> {
        override fun createFromParcel(parcel: Parcel): MFDFee {
            // Reads fields in the order writeToParcel wrote them; a null string fails the !!
            // check.
            return MFDFee(
                type = MFDFeeType.valueOf(parcel.readString()!!),
                fee = parcel.readDouble(),
                id = parcel.readLong(),
                feeName = parcel.readString()!!,
                isFreeOfCharge = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MFDFee?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDFee> = Creator()
    }
}
