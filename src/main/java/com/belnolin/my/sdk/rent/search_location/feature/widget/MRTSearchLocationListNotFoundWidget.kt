/*
 * Combines the not-found UI text and its visibility data into one Parcelable value. It writes the
 * UI's two strings and then the data's flag int into the same Parcel.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTSearchLocationListNotFoundWidget(
    override val ui: MRTSearchLocationListNotFoundUI,
    override val data: MRTSearchLocationListNotFoundData,
) : MRTWidget<
        MRTSearchLocationListNotFoundUI,
        MRTSearchLocationListNotFoundData>() {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MRTSearchLocationListNotFoundWidget> {
                // Rebuilds the widget by reading UI then data, the same order writeToParcel uses.
                // For a visible widget the stream is title, description, then 1.
                override fun createFromParcel(parcel: Parcel): MRTSearchLocationListNotFoundWidget =
                    MRTSearchLocationListNotFoundWidget(
                        MRTSearchLocationListNotFoundUI.CREATOR.createFromParcel(parcel),
                        MRTSearchLocationListNotFoundData.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int): Array<MRTSearchLocationListNotFoundWidget?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Changing this order without changing the Creator would make the strings and the flag be
        // read from each other's positions.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
