/*
 * Defines a bottom sheet that carries one passenger choice and the label styling for its title. It
 * can be read and written by kotlinx serialization and also passed through an Android Parcel. Each
 * Parcelable class writes its fields in a fixed sequence, and its CREATOR reads them back in that
 * same sequence: the widget writes data and then ui.
 */
package com.belnolin.my.sdk.shuttle.feature.choosepassenger.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTChoosePassengerWidget(val data: MSTChoosePassengerData, private val ui: MSTChoosePassengerUI) : MFDBottomSheet() {

    /**
     * Gives the sheet's own UI to selfUI first and then its title label to titleUI, so callers can
     * style the sheet without access to the private ui.
     */
    fun applyWidgetUI(selfUI: (MFDViewUI) -> Unit, titleUI: (MFDLabelUI) -> Unit) {
        selfUI(ui)
        titleUI(ui.title)
    }

    @Serializable
    data class MSTChoosePassengerUI(val title: MFDLabelUI) : MFDViewUI(), Parcelable {
        companion object CREATOR : Parcelable.Creator<MSTChoosePassengerUI> {

            override fun createFromParcel(parcel: Parcel): MSTChoosePassengerUI {
                // Only the title is written in writeToParcel, so the UI is rebuilt from that
                // single label.
                return MSTChoosePassengerUI(MFDLabelUI.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MSTChoosePassengerUI?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            title.writeToParcel(parcel, flags)
        }
    }

    @Serializable
    data class MSTChoosePassengerData(val value: Int, @SerialName("passenger_display") val display: String, val selected: Boolean) : Parcelable {
        companion object CREATOR : Parcelable.Creator<MSTChoosePassengerData> {

            override fun createFromParcel(parcel: Parcel): MSTChoosePassengerData {
                // Reads value, display and selected in the order writeToParcel writes them;
                // selected is stored as 1 or 0, and any nonzero int reads back as true.
                return MSTChoosePassengerData(parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MSTChoosePassengerData?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
            parcel.writeString(display)
            parcel.writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    // Nested values are written inline, without class names, so createFromParcel can read them back directly.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order data then ui must match createFromParcel, because the Parcel has no field
        // names.
        data.writeToParcel(parcel, flags)
        ui.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MSTChoosePassengerWidget> {

        override fun createFromParcel(parcel: Parcel): MSTChoosePassengerWidget {
            return MSTChoosePassengerWidget(
                    MSTChoosePassengerData.createFromParcel(parcel), MSTChoosePassengerUI.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MSTChoosePassengerWidget?> = arrayOfNulls(size)
    }
}
