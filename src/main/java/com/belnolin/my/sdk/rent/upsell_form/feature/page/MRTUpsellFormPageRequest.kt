/*
 * Carries the session id, duration id, a nested hourly-form page request and a fleet name for the
 * upsell form page. It implements Parcelable by hand so it can be passed as an MRTPageRequest.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest

data class MRTUpsellFormPageRequest(
    val sessionId: String,
    val durationId: String,
    val hourlyPageRequest: MRTFormHourlyPageRequest,
    val initialFleetName: String = ""
) : MRTPageRequest {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order: session id, duration id, the nested hourly request's
     * fields inline, then the fleet name. createFromParcel must read in exactly this order, or
     * later fields come from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(durationId)
        hourlyPageRequest.writeToParcel(dest, flags)
        dest.writeString(initialFleetName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormPageRequest> =
            object : Parcelable.Creator<MRTUpsellFormPageRequest> {
                // The nested request is rebuilt with its own CREATOR at the same position it was
                // written. Each !! throws if a string slot holds null.
                override fun createFromParcel(parcel: Parcel) =
                    MRTUpsellFormPageRequest(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        MRTFormHourlyPageRequest.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!
                    )
                override fun newArray(size: Int): Array<MRTUpsellFormPageRequest?> = arrayOfNulls(size)
            }
    }

}
