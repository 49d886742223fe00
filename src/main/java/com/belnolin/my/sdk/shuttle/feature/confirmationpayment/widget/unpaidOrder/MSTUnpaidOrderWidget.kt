package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderRoundTripTab.MSTUnpaidOrderRoundTripWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderTab.MSTUnpaidOrderTabWidget
import kotlinx.serialization.Serializable

/**
 * MSTUnpaidOrderWidget
 *
 * @property data [MSTUnpaidOrderData].
 */
@Serializable
data class MSTUnpaidOrderWidget(
    val data: MSTUnpaidOrderData,
    private val ui: MSTUnpaidOrderUI,
) : MFDWidget() {

    /**
     * Apply ui to view.
     *
     * Passes the widget's own UI and each of its child widgets to the matching callback.
     *
     * @param selfUI Receives the [MFDViewUI] of this widget.
     * @param counterUI Receives the counter [MSTUnpaidOrderCounterWidget].
     * @param tabTitleUI Receives the tab title [MSTUnpaidOrderRoundTripWidget].
     * @param departTabUI Receives the depart tab [MSTUnpaidOrderTabWidget].
     * @param returnTabUI Receives the return tab [MSTUnpaidOrderTabWidget].
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        counterUI: (MSTUnpaidOrderCounterWidget) -> Unit,
        tabTitleUI: (MSTUnpaidOrderRoundTripWidget) -> Unit,
        departTabUI: (MSTUnpaidOrderTabWidget) -> Unit,
        returnTabUI: (MSTUnpaidOrderTabWidget?) -> Unit,
    ) {
        // Callbacks run directly and in a fixed order: the widget's own UI first, then counter,
        // tab title, depart tab and return tab.
        this.ui.also { mstUnpaidOrderUI ->
            selfUI(mstUnpaidOrderUI)
            counterUI(mstUnpaidOrderUI.counter)
            tabTitleUI(mstUnpaidOrderUI.tabTitle)
            departTabUI(mstUnpaidOrderUI.departTab)
            returnTabUI(mstUnpaidOrderUI.returnTab)
        }
    }


    /**
     * Zero means no special contents, such as file descriptors, are flagged for this parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Data is written before UI. createFromParcel reads them back in this same order, so
        // swapping or adding a field here without matching it there shifts every later read.
        this.data.writeToParcel(dest, flags)
        this.ui.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MSTUnpaidOrderWidget> =
            object : Parcelable.Creator<MSTUnpaidOrderWidget> {
                /** Represent the parcel implementation of the [MSTUnpaidOrderWidget]. */
                override fun createFromParcel(parcel: Parcel): MSTUnpaidOrderWidget {
                    // Arguments follow the write order in writeToParcel, data first and then UI.
                    return MSTUnpaidOrderWidget(
                        MSTUnpaidOrderData.CREATOR.createFromParcel(parcel),
                        MSTUnpaidOrderUI.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<MSTUnpaidOrderWidget?> {
                    return arrayOfNulls(size)
                }

            }

    }

}
