package com.belnolin.my.sdk.shuttle.feature.searcharea.widget.searchbox

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTSearchBoxWidget(
    private val ui: MSTSearchBoxUI,
) : MFDWidget() {

    /**
     * An interface for binding UI properties to a real UI object.
     * This function passes the search box UI components to their respective callbacks for further customization.
     *
     * @param selfUI Callback function to handle the search box's own UI properties.
     * @param departureUI Callback function to bind the departure form field widget UI.
     * @param arrivalUI Callback function to bind the arrival form field widget UI.
     * @param switchUI Callback function to bind the swap button image UI.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        departureUI: (MFDFormFieldWidget) -> Unit,
        arrivalUI: (MFDFormFieldWidget) -> Unit,
        switchUI: (MFDImageUI) -> Unit,
    ) {
        // Reads the property once, so all four callbacks get parts of the same UI object.
        val ui = ui

        // Pass the search box's own UI properties to the callback
        selfUI(ui)
        // Pass the departure form field widget to its callback
        departureUI(ui.departure)
        // Pass the arrival form field widget to its callback
        arrivalUI(ui.arrival)
        // Pass the switch button image UI to its callback
        switchUI(ui.switch)
    }

    /**
     * Describes the contents of this Parcelable instance.
     */
    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Writes the object's properties into a Parcel for serialization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only the UI's own data, with nothing written before or after it.
        // createFromParcel reads it back through MSTSearchBoxUI.CREATOR, so any field added here
        // needs a matching read there.
        ui.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTSearchBoxWidget> {
        /**
         * Reconstructs the object from a Parcel.
         */
        override fun createFromParcel(parcel: Parcel): MSTSearchBoxWidget {
            return MSTSearchBoxWidget(
                parcelableCreator<MSTSearchBoxUI>().createFromParcel(parcel),
            )
        }

        /**
         * Returns a new array of the specified size.
         */
        override fun newArray(size: Int): Array<MSTSearchBoxWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSearchBoxWidget> = Creator()
    }
}
