/*
 * Holds the four display parts of an unpaid-order countdown widget and lets it travel through
 * Android parcels as well as kotlinx serialization. Parceling writes the icon, title, minute and
 * second parts one after another into the same parcel, and the nested creator reads them back in
 * that same order to rebuild the object.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.Serializable

/**
 * Countdown counter for an unpaid order
 *
 * @property icon counter icon
 * @property title counter title text
 * @property minute label countdown timer in minutes
 * @property second label countdown timer in seconds
 */
@Serializable
data class MSTUnpaidOrderCounterUI(
    val icon: MFDImageUI,
    val title: MFDTextUI,
    val minute: MFDLabelUI,
    val second: MFDLabelUI
) : MFDViewUI() {

    /**
     * Returns 0, which reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * No markers separate the parts, so this order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        icon.writeToParcel(dest, flags)
        title.writeToParcel(dest, flags)
        minute.writeToParcel(dest, flags)
        second.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTUnpaidOrderCounterUI> {
        override fun createFromParcel(parcel: Parcel): MSTUnpaidOrderCounterUI {
            // Minute and second both use the label creator, so swapping their order would silently
            // swap their values.
            return MSTUnpaidOrderCounterUI(
                MFDImageUI.CREATOR.createFromParcel(parcel),
                MFDTextUI.CREATOR.createFromParcel(parcel),
                MFDLabelUI.CREATOR.createFromParcel(parcel),
                MFDLabelUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MSTUnpaidOrderCounterUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTUnpaidOrderCounterUI> = Creator()
    }
}
