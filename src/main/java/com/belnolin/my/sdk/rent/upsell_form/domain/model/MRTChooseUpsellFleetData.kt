/*
 * Carries the session id, date and time returned after an upsell fleet is chosen, and makes them
 * Parcelable by hand. writeToParcel writes the session id and then lets the date and the time
 * write themselves. createFromParcel must read them back in that same order.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime

data class MRTChooseUpsellFleetData(
    val sessionId: String,
    val date: MRTDate,
    val time: MRTTime
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTChooseUpsellFleetData> = Creator()
    }

    class Creator : Parcelable.Creator<MRTChooseUpsellFleetData> {
        /**
         * Expects a parcel produced by writeToParcel, so a null session id string throws on the !!
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): MRTChooseUpsellFleetData =
            MRTChooseUpsellFleetData(
                sessionId = parcel.readString()!!,
                date = MRTDate.CREATOR.createFromParcel(parcel),
                time = MRTTime.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<MRTChooseUpsellFleetData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(sessionId)
        date.writeToParcel(dest, flags)
        time.writeToParcel(dest, flags)
    }
}
