/*
 * Carries the daily form footer's button text, total label and amount, an optional shimmer for the
 * amount, and an enabled state through an Android Parcel. The writer emits three strings, a
 * shimmer flag with optional shimmer data, then the boolean as an int. The creator reads them back
 * in the same sequence.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormDailyPageFooter(
    val continueButtonText: String,
    val totalLabel: String,
    val totalAmount: String,
    val totalAmountShimmer: MRTShimmerWidget?,
    val isEnabled: Boolean
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    // The nullable shimmer is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The reader applies !! to each string, so a null string in the parcel makes reading
        // throw.
        dest.writeString(continueButtonText)
        dest.writeString(totalLabel)
        dest.writeString(totalAmount)
        if (totalAmountShimmer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalAmountShimmer.writeToParcel(dest, flags)
        }
        // Booleans are stored as 1 or 0; on reading, any nonzero int counts as true.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyPageFooter> =
            object : Parcelable.Creator<MRTFormDailyPageFooter> {
                // Named arguments are evaluated in the order they are written here, and that order
                // must mirror writeToParcel.
                override fun createFromParcel(parcel: Parcel): MRTFormDailyPageFooter =
                    MRTFormDailyPageFooter(
                        continueButtonText = parcel.readString()!!,
                        totalLabel = parcel.readString()!!,
                        totalAmount = parcel.readString()!!,
                        totalAmountShimmer = if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcelableCreator<MRTShimmerWidget>().createFromParcel(parcel)
                        },
                        isEnabled = parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<MRTFormDailyPageFooter?> = arrayOfNulls(size)
            }
    }
}
