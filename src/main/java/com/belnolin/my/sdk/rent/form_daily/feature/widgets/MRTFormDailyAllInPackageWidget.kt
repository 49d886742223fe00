/*
 * Wraps a UI part and a data part into one widget that can be passed through an Android Parcel.
 * Writing and reading both go through the nested classes' own parcel code, with ui first and data
 * second. The two halves sit back to back in the parcel with no marker or length between them, so
 * the read order must match the write order exactly.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFormDailyAllInPackageWidget(
    override val ui: MRTFormDailyAllInPackageWidgetUI,
    override val data: MRTFormDailyAllInPackageWidgetData
): MRTWidget<MRTFormDailyAllInPackageWidgetUI, MRTFormDailyAllInPackageWidgetData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // ui must be written before data, because createFromParcel reads the UI fields first and
        // would misread every later value if this order changed.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFormDailyAllInPackageWidget> {

            override fun createFromParcel(source: Parcel): MRTFormDailyAllInPackageWidget {
                // Parameters are evaluated in source order, so the UI creator consumes its fields
                // from the parcel before the data creator starts reading.
                return MRTFormDailyAllInPackageWidget(
                    ui = MRTFormDailyAllInPackageWidgetUI.CREATOR.createFromParcel(source),
                    data = MRTFormDailyAllInPackageWidgetData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MRTFormDailyAllInPackageWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
