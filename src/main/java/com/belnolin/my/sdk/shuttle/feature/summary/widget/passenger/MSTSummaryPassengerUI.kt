/*
 * Holds the data for a passenger summary row: a toggle, a title, a mandatory sign, a right arrow
 * image and a list of seat widgets. It is filled from JSON by kotlinx.serialization and passed
 * through Android Parcels by hand. writeToParcel writes the four widgets, then the seat count,
 * then each seat. CREATOR reads them back in exactly that order.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerSeat.MSTSummaryPassengerSeatWidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys differ from the property names: "icon" fills toggle and "desc" fills seats.
 */
@Serializable
data class MSTSummaryPassengerUI(
    @SerialName("icon")
    val toggle: MFDToggleWidget,
    @SerialName("title")
    val title: MFDTextUI,
    @SerialName("mandatory_sign")
    val mandatorySign: MFDTextUI,
    @SerialName("arrow_right")
    val arrowRight: MFDImageUI,
    @SerialName("desc")
    val seats: List<MSTSummaryPassengerSeatWidget>
) : MFDViewUI() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSummaryPassengerUI> = object : Parcelable.Creator<MSTSummaryPassengerUI> {
            // Reads must follow the same order as writeToParcel, or every later field is decoded
            // from the wrong bytes.
            override fun createFromParcel(parcel: Parcel): MSTSummaryPassengerUI {
                val toggle: MFDToggleWidget = MFDToggleWidget.CREATOR.createFromParcel(parcel)
                val title: MFDTextUI = MFDTextUI.CREATOR.createFromParcel(parcel)
                val mandatorySign: MFDTextUI = MFDTextUI.CREATOR.createFromParcel(parcel)
                val arrowRight: MFDImageUI = MFDImageUI.CREATOR.createFromParcel(parcel)
                // The count prefix tells how many seats follow; for example, 2 means two seat
                // entries, and 0 gives an empty list.
                val seatsSize = parcel.readInt()
                val seats = ArrayList<MSTSummaryPassengerSeatWidget>(seatsSize)
                repeat(seatsSize) {
                    seats.add(parcelableCreator<MSTSummaryPassengerSeatWidget>().createFromParcel(parcel))
                }
                return MSTSummaryPassengerUI(toggle, title, mandatorySign, arrowRight, seats)
            }

            override fun newArray(size: Int): Array<MSTSummaryPassengerUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        toggle.writeToParcel(dest, flags)
        title.writeToParcel(dest, flags)
        mandatorySign.writeToParcel(dest, flags)
        arrowRight.writeToParcel(dest, flags)
        // The size goes before the elements so the reader knows how many seats to read.
        dest.writeInt(seats.size)
        seats.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
