/*
 * Holds a header text and a list of passenger widgets as a serializable view model, and flattens
 * it to and from an Android Parcel by hand. writeToParcel writes the header, then the passenger
 * count, then each passenger, and Creator.createFromParcel reads them back in that exact order, so
 * the two must change together.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerDetail

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTSummaryPassengerDetailUI(
        val header: MFDTextUI,
        val passenger: List<MSTSummaryPassengerWidget>
): MFDViewUI() {
    /**
     * Zero means no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            header.writeToParcel(dest,flags)
            // The count tells the reader how many passenger entries follow; an empty list writes 0
            // and reads back empty.
            writeInt(passenger.size)
            passenger.forEach {
                it.writeToParcel(dest,flags)
            }
        }
    }
    class Creator : Parcelable.Creator<MSTSummaryPassengerDetailUI> {
        override fun createFromParcel(parcel: Parcel): MSTSummaryPassengerDetailUI {
            val header = MFDTextUI.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val passenger: MutableList<MSTSummaryPassengerWidget> = ArrayList(size)
            var i = 0
            while (i < size) {
                // Each entry is rebuilt by the Parcelable creator looked up for the widget type.
                passenger.add(parcelableCreator<MSTSummaryPassengerWidget>().createFromParcel(parcel))
                i++
            }
            return MSTSummaryPassengerDetailUI(
                header,
                passenger
            )
        }

        override fun newArray(size: Int): Array<MSTSummaryPassengerDetailUI?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        /**
         * A static CREATOR field is what Android looks up to rebuild this type from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSummaryPassengerDetailUI> = Creator()
    }
}
