/*
 * Describes a field widget as serializable content plus a private UI style, and moves it through
 * Android parcels. Writing and reading a parcel both go content first, then UI, and that order
 * must stay the same on both sides. The UI stays private, so callers reach it only through
 * applyWidgetUI, which hands each part to a styling callback.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.field

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
public data class MFDFieldWidget(
    val data: MFDFieldData = MFDFieldData(""),
    private val ui: MFDFieldUI
) : MFDWidget() {
    /**
     * The content goes first because the creator reads it back first; swapping these lines would
     * misread the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    /**
     * Returns 0 because nothing written here is marked as holding special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    public companion object {
        // Field with hidden title and text that only shows a gray divider line
        public fun divider(): MFDFieldWidget {
            return MFDFieldWidget(
                data = MFDFieldData(""),
                ui = MFDFieldUI(
                    MFDTextUI.empty().apply {
                        isVisible = false
                    },
                    null,
                    null,
                    MFDTextUI.empty().apply {
                        isVisible = false
                    },
                    null,
                    MFDViewUI().apply {
                        // Only the last part gets styling; both text parts are hidden, so only the
                        // gray background shows.
                        backgroundColor = MFDColor.GRAY_LINE.color()
                    }
                )
            )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<MFDFieldWidget> = object : Parcelable.Creator<MFDFieldWidget> {
            // Reads the two parts in the same order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) = MFDFieldWidget(
                data = parcelableCreator<MFDFieldData>().createFromParcel(parcel),
                ui = MFDFieldUI.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<MFDFieldWidget?>(size)
        }
    }

    public fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        titleIconUI: (MFDImageUI) -> Unit,
        markTextUI: (MFDTextUI) -> Unit,
        valueUI: (MFDTextUI) -> Unit,
        valueIconUI: (MFDImageUI) -> Unit,
        dividerUI: (MFDViewUI) -> Unit,
    ) {
        // The title and value callbacks always run, and selfUI gets the whole UI object. The icon,
        // mark-text and divider callbacks run only when that part is non-null, so callers cannot
        // count on every callback being called.
        ui.apply {
            selfUI(this)
            titleUI(title)
            titleIcon?.let(titleIconUI)
            markText?.let(markTextUI)
            valueUI(value)
            valueIcon?.let(valueIconUI)
            divider?.let(dividerUI)
        }
    }
}
