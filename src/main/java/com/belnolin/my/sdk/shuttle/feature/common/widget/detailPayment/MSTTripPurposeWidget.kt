/*
 * Holds a trip-purpose widget, made of its text data and its icon UI, in a form that
 * kotlinx.serialization can serialize and that can be flattened into an Android Parcel. The outer
 * writeToParcel writes the data's string and then the icon, and the outer Creator reads them back
 * in that same order, so the two must change together. applyWidgetUI passes the UI and its icon to
 * callbacks supplied by the caller.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTTripPurposeWidget(
    val data: MSTTripPurposeWidgetData,
    private val ui: MSTTripPurposeWidgetUI
) : MFDWidget() {
    /**
     * Runs selfUI on the whole UI before applyIcon on its icon; the icon is never null here, even
     * though the callback accepts null.
     */
    fun applyWidgetUI(selfUI: (viewUI: MFDViewUI) -> Unit, applyIcon: (iconImageUI: MFDImageUI?) -> Unit) {
        selfUI(ui)
        applyIcon(ui.icon)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTTripPurposeWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MSTTripPurposeWidget> {
        override fun createFromParcel(parcel: Parcel): MSTTripPurposeWidget {
            return MSTTripPurposeWidget(
                data = MSTTripPurposeWidgetData.CREATOR.createFromParcel(parcel),
                ui = MSTTripPurposeWidgetUI.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<MSTTripPurposeWidget?> = arrayOfNulls(size)
    }

    @Serializable
    data class MSTTripPurposeWidgetData(@SerialName("trip_purpose") val tripPurpose: String) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tripPurpose)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTTripPurposeWidgetData> = Creator()
        }

        class Creator : Parcelable.Creator<MSTTripPurposeWidgetData> {
            override fun createFromParcel(parcel: Parcel): MSTTripPurposeWidgetData {
                return MSTTripPurposeWidgetData(
                    tripPurpose = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MSTTripPurposeWidgetData?> = arrayOfNulls(size)
        }
    }

    @Serializable
    data class MSTTripPurposeWidgetUI(val icon: MFDImageUI) : MFDViewUI() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The UI's parcel form is only the icon's own parcel form, so the Creator below
            // delegates straight to MFDImageUI.CREATOR.
            icon.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTTripPurposeWidgetUI> = Creator()
        }

        class Creator : Parcelable.Creator<MSTTripPurposeWidgetUI> {
            override fun createFromParcel(parcel: Parcel): MSTTripPurposeWidgetUI {
                return MSTTripPurposeWidgetUI(
                    icon = MFDImageUI.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MSTTripPurposeWidgetUI?> = arrayOfNulls(size)
        }
    }
}
