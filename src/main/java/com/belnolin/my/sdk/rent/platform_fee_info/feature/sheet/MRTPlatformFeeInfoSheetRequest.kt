/*
 * Carries an empty request for the platform fee info sheet across a Parcel. Its hand-written
 * Parcelable code stores nothing but one int marker.
 */
package com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

public data class MRTPlatformFeeInfoSheetRequest internal constructor(
    val emptyRequest: Unit = Unit,
) : MRTSheetRequest {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader in Creator consumes this int, so both sides must keep writing and reading
        // exactly one int for the parcel position to stay aligned.
        dest.writeInt(1)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MRTPlatformFeeInfoSheetRequest> = Creator()
    }

    public class Creator : Parcelable.Creator<MRTPlatformFeeInfoSheetRequest> {
        override fun createFromParcel(parcel: Parcel): MRTPlatformFeeInfoSheetRequest {
            parcel.readInt()

            return MRTPlatformFeeInfoSheetRequest(Unit)
        }

        override fun newArray(size: Int): Array<MRTPlatformFeeInfoSheetRequest?> = arrayOfNulls(size)
    }
}
