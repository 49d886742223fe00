/*
 * Holds the display text for a calendar date, serialized under the display_date key, and parcels
 * itself by handing all the work to the MFDTextUI it contains.
 */
package com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTCalendarDateUI(
    @SerialName("display_date")
    val displayDate: MFDTextUI
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTCalendarDateUI> {
            override fun createFromParcel(parcel: Parcel): MSTCalendarDateUI {
                // No marker or length is written before the text, so this read must start exactly
                // where displayDate.writeToParcel began in the parcel.
                return MSTCalendarDateUI(
                    displayDate = MFDTextUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MSTCalendarDateUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero marks that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        displayDate.writeToParcel(dest, flags)
    }
}
