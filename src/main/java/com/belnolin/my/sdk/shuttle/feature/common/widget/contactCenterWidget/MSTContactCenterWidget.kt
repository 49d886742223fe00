/*
 * Wraps a contact-center widget's UI model so callers can style each of its parts, and lets the
 * widget cross process boundaries as a Parcelable. The widget's parcel form is only its UI's
 * parcel form: writing hands off to the UI, and reading rebuilds the UI through its own creator.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.contactCenterWidget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTContactCenterWidget(
    private val ui: MSTContactCenterWidgetUI
) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        arrowIconUI: (MFDImageUI) -> Unit
    ) {
        // Inside apply, this is the UI itself, passed to selfUI as an MFDViewUI; the callbacks run
        // in the order self, icon, title, desc, arrow.
        ui.apply {
            selfUI(this)
            iconUI(icon)
            titleUI(title)
            descUI(desc)
            arrowIconUI(arrowIcon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing widget-specific is written, so this must stay symmetric with createFromParcel.
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTContactCenterWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MSTContactCenterWidget> {
        override fun createFromParcel(parcel: Parcel): MSTContactCenterWidget =
            MSTContactCenterWidget(MSTContactCenterWidgetUI.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<MSTContactCenterWidget?> = arrayOfNulls(size)
    }
}
