/*
 * Wraps one MSTLastSearchContainerUI as an MFDWidget that can be serialized, compared and sent
 * through a Parcel. applyWidgetUI hands the whole UI, then its title, then its items to three
 * callbacks in that order. Parceling delegates to the UI, and Creator rebuilds the widget by
 * reading that same UI back.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTLastSearchContainerWidget(val ui: MSTLastSearchContainerUI) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MSTLastSearchContainerUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        itemsUI: (List<MSTLastSearchWidget>) -> Unit,
    ) {
        ui.let(selfUI)
        ui.title.let(titleUI)
        ui.items.let(itemsUI)
    }

    /**
     * Equality and hashCode depend only on ui, so two widgets holding equal UIs count as equal.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is MSTLastSearchContainerWidget -> other.ui == ui
        else -> false
    }

    override fun hashCode(): Int = ui.hashCode()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTLastSearchContainerWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MSTLastSearchContainerWidget> {
        override fun createFromParcel(parcel: Parcel): MSTLastSearchContainerWidget {
            // Reads exactly what writeToParcel wrote: the UI's parcel form and nothing else.
            val builder = MSTLastSearchContainerUI.CREATOR.createFromParcel(parcel)
            return MSTLastSearchContainerWidget(builder)
        }

        override fun newArray(size: Int): Array<MSTLastSearchContainerWidget?> {
            return arrayOfNulls(size)
        }
    }
}
