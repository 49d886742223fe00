/*
 * Holds the session id, selected fleet id and selected duration id as upsell form widget data. It
 * is parcelled as three strings in a row.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTUpsellFormData(
    val sessionId: String,
    val selectedFleetId: String,
    val selectedDurationId: String
) : MRTWidgetData {

    override fun describeContents() = 0

    /**
     * This write order sets the read order in createFromParcel. All three values are strings, so
     * swapping two lines would silently swap the fleet and duration ids after a restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(sessionId)
            writeString(selectedFleetId)
            writeString(selectedDurationId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormData> =
            object : Parcelable.Creator<MRTUpsellFormData> {

                // Each !! throws a NullPointerException if a null string was written.
                override fun createFromParcel(source: Parcel): MRTUpsellFormData =
                    MRTUpsellFormData(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<MRTUpsellFormData?> = arrayOfNulls(size)
            }
    }
}
