/*
 * Pairs a rental-area map widget's UI part with its data part and writes both to a Parcel.
 * writeToParcel writes the UI fields first and the data fields second. CREATOR rebuilds each part
 * from its own type's creator in the same sequence, so swapping either side would misread the
 * parcel.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import kotlinx.parcelize.parcelableCreator
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFormDailyRentalAreaMapWidget(
    override val ui: MRTFormDailyRentalAreaMapWidgetUI,
    override val data: MRTFormDailyRentalAreaMapWidgetData,
) : MRTWidget<MRTFormDailyRentalAreaMapWidgetUI, MRTFormDailyRentalAreaMapWidgetData>() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: android.os.Parcel,
        flags: Int,
    ) {
        // Neither part gets a type marker or null flag, so both must be non-null. Each one writes
        // its own layout back to back.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : android.os.Parcelable.Creator<MRTFormDailyRentalAreaMapWidget> {
                // parcelableCreator gets the Creator for each reified type. Named arguments are
                // evaluated in the order written, so ui is read before data, matching
                // writeToParcel.
                override fun createFromParcel(parcel: android.os.Parcel): MRTFormDailyRentalAreaMapWidget =
                    MRTFormDailyRentalAreaMapWidget(
                        ui = parcelableCreator<MRTFormDailyRentalAreaMapWidgetUI>().createFromParcel(parcel),
                        data = parcelableCreator<MRTFormDailyRentalAreaMapWidgetData>().createFromParcel(parcel),
                    )

                override fun newArray(size: Int): Array<MRTFormDailyRentalAreaMapWidget?> = arrayOfNulls(size)
            }
    }
}
