/*
 * Models the unpaid-order widget: a counter, a round-trip title, a departure tab and an optional
 * return tab, decoded from JSON by kotlinx.serialization under the snake_case keys below. The same
 * object also crosses Android component boundaries as a Parcelable, using a hand-written layout.
 * writeToParcel and Creator.createFromParcel must stay in lockstep, field for field.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderRoundTripTab.MSTUnpaidOrderRoundTripWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderTab.MSTUnpaidOrderTabWidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTUnpaidOrderUI(
    @SerialName("counter")
    val counter: MSTUnpaidOrderCounterWidget,
    @SerialName("tab_title")
    val tabTitle: MSTUnpaidOrderRoundTripWidget,
    @SerialName("depart_tab")
    val departTab: MSTUnpaidOrderTabWidget,
    @SerialName("return_tab")
    val returnTab: MSTUnpaidOrderTabWidget?,
) : MFDViewUI() {

    override fun describeContents(): Int = 0

    /**
     * Each child widget writes itself in declaration order, so the parcel holds no field names,
     * only position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        counter.writeToParcel(dest, flags)
        tabTitle.writeToParcel(dest, flags)
        departTab.writeToParcel(dest, flags)
        // Presence flag precedes the optional return tab
        if (returnTab == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        returnTab.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTUnpaidOrderUI> = Creator()
    }

    class Creator : Parcelable.Creator<MSTUnpaidOrderUI> {
        /**
         * Reads in the exact order written. A leading 0 means no return tab; any other value means
         * one follows. Reordering either side misreads every later field.
         */
        override fun createFromParcel(parcel: Parcel): MSTUnpaidOrderUI {
            return MSTUnpaidOrderUI(
                counter = parcelableCreator<MSTUnpaidOrderCounterWidget>().createFromParcel(parcel),
                tabTitle = parcelableCreator<MSTUnpaidOrderRoundTripWidget>().createFromParcel(parcel),
                departTab = parcelableCreator<MSTUnpaidOrderTabWidget>().createFromParcel(parcel),
                returnTab = if (parcel.readInt() == 0) null else parcelableCreator<MSTUnpaidOrderTabWidget>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MSTUnpaidOrderUI?> {
            return arrayOfNulls(size)
        }
    }
}
