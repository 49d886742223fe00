/*
 * Bundles an item's display fields and its selection state into one Parcelable widget, and
 * serializes it by handing the same Parcel to each part in turn. writeToParcel writes the UI
 * fields and then the data fields, and the Creator reads them back in that same order, so both
 * sides must keep ui before data.
 */
package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

/** Example of Widget class for more complex UI Components */
@Stable
public data class MRTTemplateItemWidget(
    override val ui: MRTTemplateItemUI,
    override val data: MRTTemplateItemData,
) : MRTWidget<MRTTemplateItemUI, MRTTemplateItemData>() {

    override fun describeContents(): Int {
        //Return always 0 for MRT Parcelable Classes as they are not file descriptors
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The UI part goes first because createFromParcel reads it first; swapping these two calls
        // would make each part read the other's bytes.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MRTTemplateItemWidget> = Creator()
    }

    public class Creator : Parcelable.Creator<MRTTemplateItemWidget> {
        override fun createFromParcel(parcel: Parcel): MRTTemplateItemWidget {
            // Each nested CREATOR consumes only its own fields, so the second call starts reading
            // where the first stopped.
            return MRTTemplateItemWidget(
                ui = MRTTemplateItemUI.CREATOR.createFromParcel(parcel),
                data = MRTTemplateItemData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTTemplateItemWidget?> {
            return arrayOfNulls(size)
        }
    }
}
