/*
 * Packs a sheet's header and body into one parcel by handing each part to its own writeToParcel,
 * then rebuilds both through the creators that kotlinx.parcelize finds for those types.
 */
package com.belnolin.my.sdk.rent.operational_area.feature.sheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI

data class MRTOperationalAreaSheetUI(
    var header: MRTOperationalAreaSheetHeader,
    var body: MRTOperationalAreaSheetBody
) : MRTSheetUI {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Header must be written before body because createFromParcel reads them back from the
        // same parcel in that order; changing the order on one side alone misreads both parts.
        header.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOperationalAreaSheetUI> =
            object : Parcelable.Creator<MRTOperationalAreaSheetUI> {

                override fun createFromParcel(source: Parcel): MRTOperationalAreaSheetUI {
                    return MRTOperationalAreaSheetUI(
                        header = parcelableCreator<MRTOperationalAreaSheetHeader>().createFromParcel(source),
                        body = parcelableCreator<MRTOperationalAreaSheetBody>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<MRTOperationalAreaSheetUI?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
