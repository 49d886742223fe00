/*
 * Carries the text and counters for retrying an order, with every field nullable, mapped from JSON
 * keys by Gson and parceled for Android. The three numeric fields each get a presence int before
 * their value, and the six strings are written directly after them. The Parcel constructor must
 * read them back in that same order.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetryOrderTextResponse(
    @SerializedName("order_id")
    val orderId: Long?,

    @SerializedName("cycle_count")
    val cycleCount: Int?,

    @SerializedName("timeout_count")
    val timeOutCount: Int?,

    @SerializedName("language")
    val language: String?,

    @SerializedName("customer_name")
    val customerName: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("type_auto_retry")
    val typeAutoRetry: String?,

    @SerializedName("bottom_sheet_text")
    val textBottomSheet: String?
) : Parcelable {
    /**
     * Reads the three flagged numbers first: orderId as a long, then cycleCount and timeOutCount
     * as ints, each only when its flag is non-zero. The six strings follow in declaration order.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // orderId is written with writeLong after its flag, so the reader must use readLong here
        // and not readInt, or every later field misaligns.
        if (orderId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(orderId)
        }

        if (cycleCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(cycleCount)
        }

        if (timeOutCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(timeOutCount)
        }

        // writeString records null by itself, so the strings need no separate presence flag,
        // unlike the numbers above.
        dest.writeString(language)
        dest.writeString(customerName)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(typeAutoRetry)
        dest.writeString(textBottomSheet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RetryOrderTextResponse> {
            override fun createFromParcel(parcel: Parcel): RetryOrderTextResponse {
                return RetryOrderTextResponse(parcel)
            }

            override fun newArray(size: Int): Array<RetryOrderTextResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
