/*
 * Pairs a primary button's title with its enabled and loading flags as one Parcelable widget.
 * Serializing writes the title string and then the two flag ints into one Parcel. The Creator
 * rebuilds the UI part first and the data part second from that shared read position, so both
 * sides must keep the same part order.
 */
package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

@Stable
public data class MRTTemplatePrimaryButtonWidget(
    override val ui: MRTTemplatePrimaryButtonUI,
    override val data: MRTTemplatePrimaryButtonData,
) : MRTWidget<MRTTemplatePrimaryButtonUI, MRTTemplatePrimaryButtonData>() {

    override fun describeContents(): Int {
        //Return always 0 for MRT Parcelable Classes as they are not file descriptors
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This writes one string, then two ints, with the data part's bytes following directly
        // after the title.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MRTTemplatePrimaryButtonWidget> = Creator()
    }

    public class Creator : Parcelable.Creator<MRTTemplatePrimaryButtonWidget> {
        override fun createFromParcel(parcel: Parcel): MRTTemplatePrimaryButtonWidget {
            // Reading the UI part consumes the title, which leaves the parcel positioned at the
            // two flags that the data Creator expects.
            return MRTTemplatePrimaryButtonWidget(
                ui = MRTTemplatePrimaryButtonUI.CREATOR.createFromParcel(parcel),
                data = MRTTemplatePrimaryButtonData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTTemplatePrimaryButtonWidget?> {
            return arrayOfNulls(size)
        }
    }
}
