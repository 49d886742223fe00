/*
 * Holds one wallet transaction parsed by Gson, with every field nullable, and carries it through a
 * Parcel. Each nullable Long is written as an int marker, 0 for null and 1 otherwise, followed by
 * the value only when it is present. The Parcel constructor reads the marker first to decide
 * whether to read a Long.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletTransactionHistory(
    @SerializedName("amount")
    val amount: Long?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("transid")
    val transid: Long?
) : Parcelable {
    /**
     * Must mirror writeToParcel: amount marker and value, then date, then transid marker and
     * value. For example, a null amount leaves only a 0, so the next read is date.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (amount == null) 0 else 1)
        amount?.let { parcel.writeLong(it) }
        parcel.writeString(date)
        parcel.writeInt(if (transid == null) 0 else 1)
        transid?.let { parcel.writeLong(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalletTransactionHistory> {
            override fun createFromParcel(parcel: Parcel): WalletTransactionHistory {
                return WalletTransactionHistory(parcel)
            }

            override fun newArray(size: Int): Array<WalletTransactionHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
