/*
 * Combines the save button's title UI and enabled-state data into one widget, parceled as the
 * title string followed by the enabled flag as an int, and rebuilt through both CREATORs in that
 * order.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

@Stable
data class MRTTemplateSaveButtonWidget(
    override val ui: MRTTemplateSaveButtonUI,
    override val data: MRTTemplateSaveButtonData,
) : MRTWidget<MRTTemplateSaveButtonUI, MRTTemplateSaveButtonData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTTemplateSaveButtonWidget> {
        override fun createFromParcel(parcel: Parcel): MRTTemplateSaveButtonWidget {
            // For example, a parcel holding the string "Save" and then 0 yields a widget titled
            // "Save" with isEnabled false.
            return MRTTemplateSaveButtonWidget(
                MRTTemplateSaveButtonUI.CREATOR.createFromParcel(parcel),
                MRTTemplateSaveButtonData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MRTTemplateSaveButtonWidget?> {
            return arrayOfNulls(size)
        }
    }
}
