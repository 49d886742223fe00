/*
 * Wraps one trip-place UI so it can be decoded through kotlinx.serialization and passed between
 * Android components in a parcel. applyWidgetUI hands each part of the stored UI to a matching
 * callback, and parceling writes and reads only that UI object.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripPlace

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTHistoryTripPlaceWidget(
    private val ui: MSTHistoryTripPlaceUI
) : MFDWidget() {

    /**
     * Runs the callbacks synchronously in a fixed order: the whole UI first, then icon, header,
     * title and description.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        headerUI: (MFDTextUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit
    ) {
        // The whole UI is passed as MFDViewUI, so selfUI sees only its base view properties.
        selfUI.invoke(ui)
        iconUI.invoke(ui.icon)
        headerUI.invoke(ui.header)
        titleUI.invoke(ui.title)
        descUI.invoke(ui.desc)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTHistoryTripPlaceWidget> =
            object : Parcelable.Creator<MSTHistoryTripPlaceWidget> {
                // Reading delegates to MSTHistoryTripPlaceUI's creator, mirroring writeToParcel,
                // so the two must stay in step.
                override fun createFromParcel(parcel: Parcel): MSTHistoryTripPlaceWidget {
                    return MSTHistoryTripPlaceWidget(
                        MSTHistoryTripPlaceUI.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MSTHistoryTripPlaceWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
