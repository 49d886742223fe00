/*
 * Parcels a confirmation widget and an optional shimmer widget. The widget is always written
 * first, then an int flag records whether a shimmer follows, and the creator reads in that same
 * order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationWidget

data class MRTConfirmationPageBody(
    val confirmation: MRTConfirmationWidget,
    val shimmer: MRTShimmerWidget?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        confirmation.writeToParcel(dest, flags)
        // Writes 1 and then the shimmer when it is present, or only 0 when it is null, so the
        // reader knows whether any shimmer bytes follow.
        shimmer?.let { 
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationPageBody>

        init {
            CREATOR = object : Parcelable.Creator<MRTConfirmationPageBody> {

                override fun createFromParcel(parcel: Parcel): MRTConfirmationPageBody {
                    // A flag of 0 gives null and reads nothing more; any other value reads a
                    // shimmer through the parcelize-generated creator rather than a hand-written
                    // CREATOR.
                    return MRTConfirmationPageBody(
                        MRTConfirmationWidget.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null
                        else parcelableCreator<MRTShimmerWidget>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTConfirmationPageBody?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
