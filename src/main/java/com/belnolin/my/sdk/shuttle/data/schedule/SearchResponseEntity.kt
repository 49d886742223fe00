/*
 * Holds a nullable code and message, serializable and parcelable. writeToParcel writes code then
 * message, and CREATOR rebuilds an instance through the private Parcel constructor, which reads
 * them back in that same order.
 */
package com.belnolin.my.sdk.shuttle.data.schedule

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SearchResponseEntity(
    val code: String?,
    val message: String?,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        code = parcel.readString(),
        message = parcel.readString()
    )

    /**
     * The write order must match the read order in the Parcel constructor, or code and message
     * swap when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResponseEntity> = object : Parcelable.Creator<SearchResponseEntity> {
            override fun createFromParcel(parcel: Parcel): SearchResponseEntity {
                return SearchResponseEntity(parcel)
            }

            override fun newArray(size: Int): Array<SearchResponseEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
