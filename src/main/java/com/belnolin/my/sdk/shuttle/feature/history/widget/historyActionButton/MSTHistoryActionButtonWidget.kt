/*
 * Pairs a history action-button data payload with a private UI description, and makes the pair
 * serializable to JSON and writable to a Parcel. Callers can style it only through applyWidgetUI,
 * because ui is private. The Parcel holds data and then ui, and Creator reads them back in that
 * order, so both sides must change together.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyActionButton

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTHistoryActionButtonWidget(
    val data: MSTHistoryActionButtonData,
    private val ui: MSTHistoryActionButtonUI
) : MFDWidget(), Parcelable {

    /**
     * Applies each styling lambda to its UI object in a fixed order: the widget view, then the
     * share button, then the reorder button.
     */
    fun applyWidgetUI(
        selfUI: MFDViewUI.() -> Unit,
        shareButtonUI: MFDButtonUI.() -> Unit,
        reorderButtonUI: MFDButtonUI.() -> Unit
    ) {
        ui.selfUI()
        ui.shareButton.shareButtonUI()
        ui.reorderButton.reorderButtonUI()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        ui.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<MSTHistoryActionButtonWidget> {
        override fun createFromParcel(parcel: Parcel): MSTHistoryActionButtonWidget {
            return MSTHistoryActionButtonWidget(
                data = parcelableCreator<MSTHistoryActionButtonData>().createFromParcel(parcel),
                ui = parcelableCreator<MSTHistoryActionButtonUI>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MSTHistoryActionButtonWidget?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTHistoryActionButtonWidget> = Creator()
    }
}
