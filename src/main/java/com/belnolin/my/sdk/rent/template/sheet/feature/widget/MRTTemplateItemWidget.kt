/*
 * Bundles a template item's UI and data parts into one widget, which is parceled by handing each
 * part in turn to its own writer and CREATOR.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

@Stable
data class MRTTemplateItemWidget(
    override val ui: MRTTemplateItemUI,
    override val data: MRTTemplateItemData,
) : MRTWidget<MRTTemplateItemUI, MRTTemplateItemData>() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTTemplateItemWidget> {
        override fun createFromParcel(parcel: Parcel): MRTTemplateItemWidget {
            // Reads the UI part first and then the data part, matching the order in writeToParcel;
            // swapping either side would misread the parcel.
            return MRTTemplateItemWidget(
                MRTTemplateItemUI.CREATOR.createFromParcel(parcel),
                MRTTemplateItemData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MRTTemplateItemWidget?> {
            return arrayOfNulls(size)
        }
    }
}
