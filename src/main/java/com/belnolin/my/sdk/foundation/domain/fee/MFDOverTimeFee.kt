/*
 * Carries an overtime fee amount with its display label, serializable through
 * kotlinx.serialization and passable through Android Parcels. As a data class, it compares and
 * hashes by both fields.
 */
package com.belnolin.my.sdk.foundation.domain.fee

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MFDOverTimeFee(
    val overtimeFee: Int,
    val label: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(overtimeFee)
        dest.writeString(label)
    }

    class Creator : Parcelable.Creator<MFDOverTimeFee> {
        override fun createFromParcel(parcel: Parcel): MFDOverTimeFee {
            // Reads the int and then the string, mirroring writeToParcel; a null label fails the
            // !! check with a NullPointerException.
            return MFDOverTimeFee(
                overtimeFee = parcel.readInt(),
                label = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MFDOverTimeFee?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDOverTimeFee> = Creator()
    }
}
