package com.belnolin.my.sdk.shuttle.feature.searcharea.widget.selectdeparturefirst

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTSelectDepartureFirstWidget(
    private val ui: MSTSelectDepartureFirstWidgetUI,
) : MFDWidget() {

    /**
     * Binds individual UI components to their respective callbacks for customization.
     *
     * @param selfUI Callback to handle the parent view UI.
     * @param titleUI Callback to handle the title text UI.
     * @param descriptionUI Callback to handle the description text UI.
     * @param buttonUI Callback to handle the button UI.
     * @param imageUI Callback to handle the image UI.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descriptionUI: (MFDTextUI) -> Unit,
        buttonUI: (MFDButtonUI) -> Unit,
        imageUI: (MFDImageUI) -> Unit,
    ) {
        val ui = ui

        // The view itself is passed before its title, description, button and image. Each part
        // comes from the single read of ui above.
        selfUI(ui)
        titleUI(ui.title)
        descriptionUI(ui.description)
        buttonUI(ui.button)
        imageUI(ui.image)
    }

    /**
     * Describes the contents of this Parcelable instance.
     */
    override fun describeContents(): Int {
        // Zero means no file descriptors are written.
        return 0
    }

    /**
     * Flattens this object into a Parcel for serialization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the UI is written, so the parcel layout is exactly that of
        // MSTSelectDepartureFirstWidgetUI. createFromParcel relies on this and must change along
        // with it.
        ui.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTSelectDepartureFirstWidget> {

        /**
         * Reconstructs a MSTSelectDepartureFirstWidget from a Parcel.
         */
        override fun createFromParcel(parcel: Parcel): MSTSelectDepartureFirstWidget {
            return MSTSelectDepartureFirstWidget(
                MSTSelectDepartureFirstWidgetUI.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns a new array of MSTSelectDepartureFirstWidget with the given size.
         */
        override fun newArray(size: Int): Array<MSTSelectDepartureFirstWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSelectDepartureFirstWidget> = Creator()
    }
}
