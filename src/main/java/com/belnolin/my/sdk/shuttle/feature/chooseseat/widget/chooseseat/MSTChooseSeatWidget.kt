/*
 * Holds the data and UI state of a seat-choosing widget and makes them serializable with
 * kotlinx.serialization and Parcelable by hand. Parceling writes data and then ui into one parcel,
 * and CREATOR reads them back in that same order, so the two sides must change together.
 * applyWidgetUI lets a caller configure the widget's UI and its schedule-info and web-view
 * sub-widgets with receiver lambdas.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.chooseseat

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.webview.MSTChooseSeatWebViewWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTChooseSeatWidget(
    val data: MSTChooseSeatData,
    val ui: MSTChooseSeatUI
) : MFDWidget() {


    /**
     * Runs the three lambdas in a fixed order: the widget's own UI first, then the scheduleInfo
     * and webView objects held inside ui.
     */
    fun applyWidgetUI(
        selfUI: MFDViewUI.() -> Unit,
        scheduleInfoUI: MSTScheduleInfoWidget.() -> Unit,
        webViewUI: MSTChooseSeatWebViewWidget.() -> Unit
    ) {
        ui.selfUI()
        ui.scheduleInfo.scheduleInfoUI()
        ui.webView.webViewUI()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel, which reads data before ui from the same
        // parcel.
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTChooseSeatWidget> =
            object : Parcelable.Creator<MSTChooseSeatWidget> {
                // parcelableCreator looks up each type's Parcelable.Creator, and each creator
                // consumes its part of the parcel in sequence.
                override fun createFromParcel(parcel: Parcel) = MSTChooseSeatWidget(
                    parcelableCreator<MSTChooseSeatData>().createFromParcel(parcel),
                    parcelableCreator<MSTChooseSeatUI>().createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<MSTChooseSeatWidget>(size)
            }
    }
}
