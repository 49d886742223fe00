/*
 * Holds a history-order card's data and its UI styling, hands them to callers through callbacks,
 * and carries both across Android Parcels. applyWidgetUI passes each styling part to its renderer,
 * and navigation picks a destination from the data's category. The CREATOR and writeToParcel must
 * read and write data, then ui, in the same order.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRatingUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * Serialization covers both properties, but ui is private, so styling reaches views only through
 * applyWidgetUI.
 */
@Serializable
data class MFDHistoryOrderCardWidget(
    val data: MFDHistoryOrderCardData,
    private val ui: MFDHistoryOrderCardUI
) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        headerUI: (MFDTextUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        amountUI: (MFDTextUI) -> Unit,
        ratingUI: (MFDRatingUI) -> Unit
    ) {
        ui.apply {
            // selfUI gets the whole card UI object, typed as MFDViewUI, before the child parts are
            // handed out in a fixed order.
            selfUI.invoke(this)
            iconUI.invoke(this.icon)
            headerUI.invoke(this.header)
            titleUI.invoke(this.title)
            descUI.invoke(this.desc)
            amountUI.invoke(this.amount)
            ratingUI.invoke(this.rating)
        }
    }

    // Shuttle orders open their own history detail; every other category opens the order detail.
    fun navigation(
        openOrderDetail: (MFDHistoryOrderCardData) -> Unit,
        openShuttleHistoryDetail: (MFDHistoryOrderCardData) -> Unit
    ) {
        // The match is exact and case-sensitive, so "Shuttle" goes to order detail, and exactly
        // one callback runs per call.
        if (data.category == "shuttle") return openShuttleHistoryDetail.invoke(data)
        openOrderDetail.invoke(data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDHistoryOrderCardWidget> =
            object : Parcelable.Creator<MFDHistoryOrderCardWidget> {
                // Reads data first, then ui, mirroring writeToParcel; changing either order would
                // misread the parcel.
                override fun createFromParcel(parcel: Parcel): MFDHistoryOrderCardWidget {
                    return MFDHistoryOrderCardWidget(
                        data = parcelableCreator<MFDHistoryOrderCardData>().createFromParcel(parcel),
                        ui = MFDHistoryOrderCardUI.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MFDHistoryOrderCardWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

}
