/*
 * Wraps one toggle UI description, which the class can serialize or parcel, and hands its parts to
 * caller-supplied callbacks. applyWidgetUI passes the whole ui as a view UI, then its checked
 * flag, then its title. Parceling delegates entirely to the ui, so the widget's parcel form is
 * just the ui's.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.toggle

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.serialization.Serializable

@Serializable
data class MFDToggleWidget(
    private val ui: MFDToggleUI
) : MFDWidget() {

    /**
     * Each callback runs once, in order: self, checked, title.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        checkedUI: (Boolean) -> Unit,
        titleUI: (MFDTextUI) -> Unit
    ) {
        selfUI.invoke(ui)
        checkedUI.invoke(ui.checked)
        titleUI.invoke(ui.title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDToggleWidget> = object : Parcelable.Creator<MFDToggleWidget> {
            override fun createFromParcel(`in`: Parcel): MFDToggleWidget {
                // Reads exactly what writeToParcel writes, so any added field must be written and
                // read in both places in the same order.
                return MFDToggleWidget(ui = MFDToggleUI.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<MFDToggleWidget?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }
}
