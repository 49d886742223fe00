/*
 * Holds the calendar screen's UI content: a list of date widgets plus titles, a placeholder, an
 * icon and a save button, read from JSON by kotlinx.serialization. It is also Parcelable by hand:
 * writeToParcel writes a date count, the date entries and then each remaining field, and CREATOR
 * reads them back in that same order. The two methods must stay in step.
 */
package com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTCalendarUI(
    @SerialName("date")
    val date: List<MSTCalendarDateWidget>,
    @SerialName("select_departure_date_title")
    val selectDepartureDateTitle: MFDTextUI,
    @SerialName("select_departure_date_placeholder")
    val selectDepartureDatePlaceHolder: MFDTextUI,
    @SerialName("select_arrival_date_title")
    val selectArrivalDateTitle: MFDTextUI,
    @SerialName("add_arrival_date_icon")
    val addArrivalDateIcon: MFDImageUI,
    @SerialName("add_arrival_date_title")
    val addArrivalDateTitle: MFDTextUI,
    @SerialName("save_button")
    val saveButton: MFDButtonUI
) : MFDViewUI(), Parcelable {
    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the reader knows how many date records follow. An empty list
        // writes 0, and no date records follow it.
        dest.writeInt(date.size)
        date.forEach { it.writeToParcel(dest, flags) }
        // These writes follow the order createFromParcel reads them in. Reordering either side
        // would make later fields read the wrong bytes.
        selectDepartureDateTitle.writeToParcel(dest, flags)
        selectDepartureDatePlaceHolder.writeToParcel(dest, flags)
        selectArrivalDateTitle.writeToParcel(dest, flags)
        addArrivalDateIcon.writeToParcel(dest, flags)
        addArrivalDateTitle.writeToParcel(dest, flags)
        saveButton.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTCalendarUI> {
            override fun createFromParcel(parcel: Parcel): MSTCalendarUI {
                // For example, a count of 3 reads three date records, and the first text field
                // starts right after them.
                val dateLength = parcel.readInt()
                val date = ArrayList<MSTCalendarDateWidget>(dateLength)
                repeat(dateLength) { _ ->
                    date.add(MSTCalendarDateWidget.CREATOR.createFromParcel(parcel))
                }

                return MSTCalendarUI(
                    date = date,
                    selectDepartureDateTitle = MFDTextUI.CREATOR.createFromParcel(parcel),
                    selectDepartureDatePlaceHolder = MFDTextUI.CREATOR.createFromParcel(parcel),
                    selectArrivalDateTitle = MFDTextUI.CREATOR.createFromParcel(parcel),
                    addArrivalDateIcon = MFDImageUI.CREATOR.createFromParcel(parcel),
                    addArrivalDateTitle = MFDTextUI.CREATOR.createFromParcel(parcel),
                    saveButton = parcelableCreator<MFDButtonUI>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MSTCalendarUI?> = arrayOfNulls(size)
        }
    }
}
