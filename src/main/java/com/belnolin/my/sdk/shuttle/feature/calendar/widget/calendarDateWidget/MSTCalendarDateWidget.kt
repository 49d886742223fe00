/*
 * Pairs a date's data with its UI text in one widget model. When parceled, it writes data and then
 * ui back to back in the same Parcel, and the creator reads them in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MSTCalendarDateWidget(
    val data: MSTCalendarDateData,
    val ui: MSTCalendarDateUI
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTCalendarDateWidget> {
            override fun createFromParcel(parcel: Parcel): MSTCalendarDateWidget {
                // Data must be read before ui because both come from one parcel stream with no
                // separators, the same order writeToParcel uses.
                return MSTCalendarDateWidget(
                    data = MSTCalendarDateData.CREATOR.createFromParcel(parcel),
                    ui = MSTCalendarDateUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MSTCalendarDateWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flags are passed unchanged to each nested write.
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }
}
