/*
 * Holds a thumbnail and a full image, both MFDImageUI, so they can be serialized with
 * kotlinx.serialization or carried in an Android Parcel. writeToParcel writes the thumbnail and
 * then the image. The nested Creator, published as CREATOR, reads them back in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleDetailImagesUI(
    val thumbnail: MFDImageUI,
    val image: MFDImageUI,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Both fields have the same type, so swapping the write or read order would not fail; it
        // would silently exchange thumbnail and image.
        thumbnail.writeToParcel(dest, flags)
        image.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTScheduleDetailImagesUI> {
        override fun createFromParcel(parcel: Parcel): MSTScheduleDetailImagesUI {
            return MSTScheduleDetailImagesUI(
                thumbnail = MFDImageUI.CREATOR.createFromParcel(parcel),
                image = MFDImageUI.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MSTScheduleDetailImagesUI?> {
            // Gives a null-filled array of the requested size, as Parcelable.Creator requires for
            // reading arrays of this type.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleDetailImagesUI> = Creator()
    }
}
