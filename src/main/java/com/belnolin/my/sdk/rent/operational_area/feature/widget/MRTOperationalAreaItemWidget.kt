/*
 * Wraps an item UI model as a widget and parcels it by handing the whole job to the wrapped model,
 * so the widget writes no data of its own to the parcel.
 */
package com.belnolin.my.sdk.rent.operational_area.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTOperationalAreaItemWidget(
    override val ui: MRTOperationalAreaItemUI
) : MRTBaseWidget<MRTOperationalAreaItemUI>() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOperationalAreaItemWidget> =
            object : Parcelable.Creator<MRTOperationalAreaItemWidget> {
                override fun createFromParcel(source: Parcel): MRTOperationalAreaItemWidget {
                    // Reading mirrors writeToParcel: the widget writes only its ui, so the item
                    // CREATOR reads exactly the title string and nothing else.
                    return MRTOperationalAreaItemWidget(MRTOperationalAreaItemUI.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int): Array<MRTOperationalAreaItemWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        ui.writeToParcel(dest, flags)
    }
}
