/*
 * Wraps a schedule-list UI model as a serializable, parcelable widget. Parcelling is handed
 * entirely to the wrapped UI. applyWidgetUI passes the whole UI and then its items to two
 * callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleList

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleListWidget(
    private val ui: MSTScheduleListUI
) : MFDWidget() {

    /**
     * Calls selfUI with the whole UI before itemsUI gets ui.items. Any setup done in selfUI is
     * therefore already in place when the items are handled.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        itemsUI: (List<MSTScheduleWidget>) -> Unit
    ) {
        selfUI(ui)
        itemsUI(ui.items)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes no fields of its own, so the parcel layout is exactly the UI's layout.
     * createFromParcel depends on this to read the widget back through MSTScheduleListUI.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleListWidget> = object : Parcelable.Creator<MSTScheduleListWidget> {

            override fun createFromParcel(parcel: Parcel): MSTScheduleListWidget {
                return MSTScheduleListWidget(ui = MSTScheduleListUI.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MSTScheduleListWidget?> {
                return arrayOfNulls(size)
            }

        }
    }
}
