/*
 * Holds a serializable, parcelable pair of a data part and a UI part. Parceling writes the data
 * part, then the UI part, and the creator reads them back in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MSTServiceTypeInfoWidget(
    val data: MSTServiceTypeInfoData,
    val ui: MSTServiceTypeInfoUI
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTServiceTypeInfoWidget> {
            // Reads must match writeToParcel's order, since the parcel holds no field markers.
            override fun createFromParcel(parcel: Parcel) = MSTServiceTypeInfoWidget(
                parcelableCreator<MSTServiceTypeInfoData>().createFromParcel(parcel),
                parcelableCreator<MSTServiceTypeInfoUI>().createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<MSTServiceTypeInfoWidget?>(size)
        }
    }

    /**
     * Zero flags no special contents, such as file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each part writes its own form directly, with no length prefix, so their order is fixed.
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }
}
