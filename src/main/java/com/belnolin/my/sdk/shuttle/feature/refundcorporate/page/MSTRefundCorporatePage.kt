/*
 * Models a corporate refund page's UI, which is decoded from JSON by kotlinx.serialization and
 * also written to and read from an Android Parcel by hand. The page holds one UI object, and its
 * parcel methods simply delegate to that object and its creator. The nested UI writes its four
 * widgets in a fixed order and reads them back in the same order, so those two methods must stay
 * in step. applyPageUI hands the UI and each of its widgets to a callback supplied by the caller.
 */
package com.belnolin.my.sdk.shuttle.feature.refundcorporate.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundTopBanner.MSTRefundTopBannerWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTRefundCorporatePage(
    @SerialName("ui")
    private val ui: MSTRefundCorporatePageUI
): MFDPage() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTRefundCorporatePage> = object: Parcelable.Creator<MSTRefundCorporatePage> {
            // Reads only the UI's fields, with no wrapper or type tag, because writeToParcel
            // writes nothing of its own.
            override fun createFromParcel(parcel: Parcel) = MSTRefundCorporatePage(
                MSTRefundCorporatePageUI.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<MSTRefundCorporatePage?> = arrayOfNulls(size)
        }
    }

    // pass each part of the page ui to its callback
    fun applyPageUI(
        selfUI: (MFDViewUI) -> Unit,
        toolbarUI: (MFDToolbarWidget) -> Unit,
        topBannerUI: (MSTRefundTopBannerWidget) -> Unit,
        backButtonUI: (MFDButtonUI) -> Unit,
        nextButtonUI: (MFDButtonUI) -> Unit,
    ) {
        // The whole UI goes first, as an MFDViewUI, and then each child in declaration order, each
        // through a plain synchronous call.
        selfUI(ui)
        toolbarUI(ui.toolbar)
        topBannerUI(ui.refundTopBanner)
        backButtonUI(ui.buttonBack)
        nextButtonUI(ui.buttonNext)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    @Serializable
    data class MSTRefundCorporatePageUI(
        @SerialName("toolbar")
        val toolbar: MFDToolbarWidget,
        @SerialName("refund_top_banner")
        val refundTopBanner: MSTRefundTopBannerWidget,
        @SerialName("button_back")
        val buttonBack: MFDButtonUI,
        @SerialName("button_next")
        val buttonNext: MFDButtonUI
    ): MFDViewUI() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTRefundCorporatePageUI> = object: Parcelable.Creator<MSTRefundCorporatePageUI> {
                // The order here must match writeToParcel below. Swapping the two MFDButtonUI
                // reads would silently exchange the back and next buttons without any error.
                override fun createFromParcel(parcel: Parcel) = MSTRefundCorporatePageUI(
                    parcelableCreator<MFDToolbarWidget>().createFromParcel(parcel),
                    parcelableCreator<MSTRefundTopBannerWidget>().createFromParcel(parcel),
                    parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                    parcelableCreator<MFDButtonUI>().createFromParcel(parcel)
                )
                override fun newArray(size: Int): Array<MSTRefundCorporatePageUI?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        /**
         * No length or null markers are written. All four fields are non-null, so each one is
         * always present in the stream.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            toolbar.writeToParcel(dest, flags)
            refundTopBanner.writeToParcel(dest, flags)
            buttonBack.writeToParcel(dest, flags)
            buttonNext.writeToParcel(dest, flags)
        }
    }
}
