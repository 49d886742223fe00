/*
 * Carries the four display parts of a select-departure-first widget and moves them through an
 * Android Parcel by hand, writing the title, description, button and image in one fixed order that
 * the Creator reads back in the same order.
 */
package com.belnolin.my.sdk.shuttle.feature.searcharea.widget.selectdeparturefirst

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.Serializable

@Serializable
data class MSTSelectDepartureFirstWidgetUI(
    val title: MFDTextUI,
    val description: MFDTextUI,
    val button: MFDButtonUI,
    val image: MFDImageUI,
) : MFDViewUI() {

    override fun describeContents() = 0

    /**
     * Each part writes itself in turn with no marker between them, so reading depends only on
     * position, and reordering these lines without matching createFromParcel would mix up the
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
        button.writeToParcel(dest, flags)
        image.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * This exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSelectDepartureFirstWidgetUI> = Creator()
    }

    class Creator : Parcelable.Creator<MSTSelectDepartureFirstWidgetUI> {

        /**
         * The first text read becomes the title and the second the description, matching the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel) = MSTSelectDepartureFirstWidgetUI(
            MFDTextUI.CREATOR.createFromParcel(parcel),
            MFDTextUI.CREATOR.createFromParcel(parcel),
            parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
            MFDImageUI.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<MSTSelectDepartureFirstWidgetUI>(size)
    }
}
