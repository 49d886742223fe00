/*
 * Carries a single request id string across Android parcels, writing it in writeToParcel and
 * reading it back through the CREATOR that the platform looks up by name.
 */
package com.belnolin.my.sdk.rent.operational_area.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

data class MRTOperationalAreaSheetRequest(var requestId: String = "") : MRTSheetRequest {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
    }

    /**
     * Zero means the contents carry no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOperationalAreaSheetRequest> =
            object : Parcelable.Creator<MRTOperationalAreaSheetRequest> {

                override fun createFromParcel(source: Parcel): MRTOperationalAreaSheetRequest {
                    // The non-null assertion relies on requestId being a non-null String, so
                    // parcels written by this class never hold a null here.
                    return MRTOperationalAreaSheetRequest(source.readString()!!)
                }

                override fun newArray(size: Int): Array<MRTOperationalAreaSheetRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
