/*
 * Wraps a form-field UI description so it can be handed to view code and sent through a Parcel.
 * applyWidgetUI passes the description and its three parts to four callbacks supplied by the
 * caller. Parceling writes and reads only the wrapped MFDFormFieldUI.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.formfield

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
data class MFDFormFieldWidget(private val ui: MFDFormFieldUI) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        leftIconUI: (MFDImageUI) -> Unit,
        editTextUI: (MFDEditTextUI) -> Unit,
        rightIconUI: (MFDImageUI) -> Unit,
    ) {
        // The callbacks run in a fixed order: first the whole field as a plain MFDViewUI, then the
        // left icon, the edit text and the right icon.
        selfUI(ui)
        leftIconUI(ui.leftIcon)
        editTextUI(ui.editText)
        rightIconUI(ui.rightIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the wrapped UI is written, with nothing before it, so createFromParcel must read
        // back exactly one MFDFormFieldUI from the same position.
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDFormFieldWidget> = object : Parcelable.Creator<MFDFormFieldWidget> {
            override fun createFromParcel(parcel: Parcel): MFDFormFieldWidget {
                return MFDFormFieldWidget(parcelableCreator<MFDFormFieldUI>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MFDFormFieldWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
