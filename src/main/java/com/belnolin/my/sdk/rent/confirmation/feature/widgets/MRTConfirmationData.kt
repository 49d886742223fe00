/*
 * Carries a session id as widget data and parcels it as a single string, which the CREATOR reads
 * back.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTConfirmationData(val sessionId: String = "") : MRTWidgetData {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTConfirmationData> {
            override fun createFromParcel(parcel: Parcel): MRTConfirmationData {
                // The !! throws a NullPointerException if the string at this parcel position is
                // null; writeToParcel never writes null because sessionId is non-null.
                return MRTConfirmationData(parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<MRTConfirmationData?> = arrayOfNulls(size)
        }
    }
}
