/*
 * Wraps a summary page's UI, a toolbar widget and a top banner widget, so it can be read through
 * kotlinx.serialization (the banner under the key "top_banner") and passed through Android
 * Parcels. Parceling is hand-written: the page writes its UI, and the UI writes the toolbar and
 * then the banner. Each Creator reads back in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.topBanner.MFDTopBannerWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTSummaryPage(
    private val ui: MSTSummaryPageUI
) : MFDPage() {

    /**
     * The UI is private, so callers reach it only through these callbacks, run in order: the whole
     * UI, then the toolbar, then the top banner.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        toolbarUI: (MFDToolbarWidget) -> Unit,
        topBannerUI: (MFDTopBannerWidget) -> Unit,
    ) {
        this.ui.run {
            selfUI(this)
            toolbarUI(this.toolbar)
            topBannerUI(this.topBanner)
        }
    }

    @Serializable
    data class MSTSummaryPageUI(
        val toolbar: MFDToolbarWidget,
        @SerialName(
            value = "top_banner"
        )
        val topBanner: MFDTopBannerWidget,
    ) : MFDViewUI() {

        /**
         * No header or tag is written, so the Creator below must read the toolbar first and the
         * banner second, or the parcel is misread.
         */
        final override fun writeToParcel(dest: Parcel, flags: Int) {
            toolbar.writeToParcel(dest, flags)
            topBanner.writeToParcel(dest, flags)
        }

        final override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<MSTSummaryPageUI> {

            override fun createFromParcel(parcel: Parcel): MSTSummaryPageUI {
                // parcelableCreator finds each widget type's CREATOR, and each read consumes that
                // widget's bytes in turn.
                return MSTSummaryPageUI(
                    toolbar = parcelableCreator<MFDToolbarWidget>().createFromParcel(parcel),
                    topBanner = parcelableCreator<MFDTopBannerWidget>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MSTSummaryPageUI?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTSummaryPageUI> = Creator()
        }

    }

    /**
     * The page adds nothing of its own, so its parcel form is exactly its UI's.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    final override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MSTSummaryPage> {

        override fun createFromParcel(parcel: Parcel): MSTSummaryPage {
            // Mirrors writeToParcel by handing the whole parcel to the UI's CREATOR.
            return MSTSummaryPage(
                ui = MSTSummaryPageUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MSTSummaryPage?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSummaryPage> = Creator()
    }

}
