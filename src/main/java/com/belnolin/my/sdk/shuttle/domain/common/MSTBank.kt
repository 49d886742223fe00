/*
 * Holds a bank's id, code and title. It can be serialized by kotlinx.serialization or passed
 * between Android components as a Parcelable with a hand-written parcel layout.
 */
package com.belnolin.my.sdk.shuttle.domain.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MSTBank(
    val id: Long,
    val code: String,
    val title: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order id, code, title must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(code)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<MSTBank> {
        /**
         * readString returns null for a null string, so !! throws on such input.
         */
        override fun createFromParcel(parcel: Parcel): MSTBank = MSTBank(
            id = parcel.readLong(),
            code = parcel.readString()!!,
            title = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<MSTBank?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTBank> = Creator()
    }
}
