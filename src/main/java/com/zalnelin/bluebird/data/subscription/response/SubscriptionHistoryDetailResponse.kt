/*
 * Carries a subscription order's detail, mapped from JSON by Gson, and lets it be passed through a
 * Parcel with hand-written Parcelable code. The outer response only wraps an optional Data. Each
 * nullable number in Data is written as an int presence flag followed by its value, while strings
 * are written directly. The Parcel constructors must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.zalnelin.bluebird.data.subscription.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionHistoryDetailResponse(
    @SerializedName("data")
    val data: Data?
) : Parcelable {
    data class Data(
        @SerializedName("order_id")
        val orderId: Long?,
        @SerializedName("created_at")
        val createdAt: Long?,
        @SerializedName("payment_method")
        val paymentMethod: String?,
        @SerializedName("payment_display_name")
        val paymentDisplayName: String?,
        @SerializedName("payment_status")
        val paymentStatus: String?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("paid_amount")
        val paidAmount: Double?,
        @SerializedName("final_fare")
        val finalFare: Double?,
        @SerializedName("cancellation_fee")
        val cancellationFee: Double?
    ) : Parcelable {
        /**
         * Reads in the same order writeToParcel writes. A flag of 0 means null and no value
         * follows; any other flag is followed by the value. For example, orderId 42 is stored as
         * 1, 42, and a null createdAt is stored as a single 0.
         */
        constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag is needed because writeLong cannot carry null. Dropping or reordering any
            // flag shifts every later read and corrupts the fields after it.
            if (orderId == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(orderId)
            }

            if (createdAt == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(createdAt)
            }

            // Strings need no flag because Parcel.writeString accepts null and readString gives it
            // back.
            dest.writeString(paymentMethod)
            dest.writeString(paymentDisplayName)
            dest.writeString(paymentStatus)

            if (status == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(status)
            }

            if (paidAmount == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeDouble(paidAmount)
            }

            if (finalFare == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeDouble(finalFare)
            }

            if (cancellationFee == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeDouble(cancellationFee)
            }
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data = Data(source)
                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A 0 flag yields a null data. Otherwise Data's fields follow inline in the same Parcel, so
     * they are read straight through Data.CREATOR.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else Data.CREATOR.createFromParcel(source)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Writes Data's fields into this same Parcel with no class header, which matches the
            // constructor reading them back through Data.CREATOR.
            data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionHistoryDetailResponse> = object : Parcelable.Creator<SubscriptionHistoryDetailResponse> {
            override fun createFromParcel(source: Parcel): SubscriptionHistoryDetailResponse = SubscriptionHistoryDetailResponse(source)
            override fun newArray(size: Int): Array<SubscriptionHistoryDetailResponse?> = arrayOfNulls(size)
        }
    }
}
