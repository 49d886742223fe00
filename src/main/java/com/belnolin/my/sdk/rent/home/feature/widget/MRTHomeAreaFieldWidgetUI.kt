/*
 * Holds one nested field widget and parcels it by passing the parcel straight to that widget, so
 * the layout is the field's three UI strings followed by its two flag ints.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

/**
 * The default field has empty strings, is enabled and is not required, taken from the nested
 * types' own defaults.
 */
data class MRTHomeAreaFieldWidgetUI(
        val field: MRTFieldWidget = MRTFieldWidget(MRTFieldWidgetUI(), MRTFieldWidgetData())
): MRTWidgetUI {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        field.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeAreaFieldWidgetUI> = object : Parcelable.Creator<MRTHomeAreaFieldWidgetUI> {

            override fun createFromParcel(parcel: Parcel): MRTHomeAreaFieldWidgetUI {
                return MRTHomeAreaFieldWidgetUI(MRTFieldWidget.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MRTHomeAreaFieldWidgetUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
