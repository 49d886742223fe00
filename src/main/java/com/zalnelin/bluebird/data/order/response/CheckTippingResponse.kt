/*
 * Carries two optional Boolean flags read from the extended_tipping and is_old_tip JSON keys, and
 * moves them through a Parcel. Each flag is written as a presence int, followed by a 0 or 1 value
 * only when present, and the private constructor reads them back in the same order.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckTippingResponse(

        @field:SerializedName("extended_tipping")
        val extendedTipping: Boolean? = null,

        @field:SerializedName("is_old_tip")
        val isOldTip: Boolean? = null
): Parcelable {

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CheckTippingResponse> {
                        override fun createFromParcel(parcel: Parcel): CheckTippingResponse = CheckTippingResponse(parcel)

                        override fun newArray(size: Int): Array<CheckTippingResponse?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * For example, extendedTipping = false and isOldTip = null write 1, 0, 0. A reader that
         * skipped a presence int would misalign every later field.
         */
        override fun writeToParcel(writeTo: Parcel, flags: Int) = writeTo.run {
                if (extendedTipping != null) {
                        writeInt(1)
                        writeInt(if (extendedTipping) 1 else 0)
                } else {
                        writeInt(0)
                }

                if (isOldTip != null) {
                        writeInt(1)
                        writeInt(if (isOldTip) 1 else 0)
                } else {
                        writeInt(0)
                }
        }

        private constructor(parcel: Parcel): this(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
}
