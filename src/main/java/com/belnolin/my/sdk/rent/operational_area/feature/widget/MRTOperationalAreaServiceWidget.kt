/*
 * Wraps a service UI model as a widget and parcels it by handing the whole job to that model, so
 * the parcel holds exactly the service layout: icon, title, description, count and items.
 */
package com.belnolin.my.sdk.rent.operational_area.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTOperationalAreaServiceWidget(
    override val ui: MRTOperationalAreaServiceUI
) : MRTBaseWidget<MRTOperationalAreaServiceUI>() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOperationalAreaServiceWidget> =
            object : Parcelable.Creator<MRTOperationalAreaServiceWidget> {
                override fun createFromParcel(source: Parcel): MRTOperationalAreaServiceWidget {
                    // The service CREATOR reads the full layout, including every nested item, so
                    // nothing is left in the parcel for this widget to read.
                    return MRTOperationalAreaServiceWidget(MRTOperationalAreaServiceUI.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int): Array<MRTOperationalAreaServiceWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        ui.writeToParcel(dest, flags)
    }
}
