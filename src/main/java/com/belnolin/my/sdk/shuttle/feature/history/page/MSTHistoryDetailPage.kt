/*
 * Holds a history-detail page layout that kotlinx.serialization reads from JSON and that can also
 * travel through Android Parcels using hand-written creators. The page wraps a single inner UI
 * object, which holds a toolbar widget and a contact-center widget. applyPageUI passes each of
 * these to a callback supplied by the caller. Parceling writes and reads the two widgets in one
 * fixed order, nested inside the page.
 */
package com.belnolin.my.sdk.shuttle.feature.history.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.contactCenterWidget.MSTContactCenterWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTHistoryDetailPage(
    @SerialName("ui")
    private val ui: MSTHistoryDetailPageUI
) : MFDViewUI() {
    /**
     * The callbacks run in a fixed order: selfUI gets the inner UI object rather than the page,
     * then the toolbar, then the contact center.
     */
    fun applyPageUI(
        selfUI: ((MFDViewUI) -> Unit),
        toolbarUI: ((MFDToolbarWidget) -> Unit),
        contactCenterUI: ((MSTContactCenterWidget) -> Unit)
    ) {
        ui.also {
            selfUI(it)
            toolbarUI(it.toolbar)
            contactCenterUI(it.contactCenter)
        }
    }

    override fun describeContents(): Int = 0

    @Serializable
    data class MSTHistoryDetailPageUI(
        @SerialName("toolbar")
        val toolbar: MFDToolbarWidget,
        @SerialName("contact_center")
        val contactCenter: MSTContactCenterWidget
    ) : MFDViewUI() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTHistoryDetailPageUI> =
                object : Parcelable.Creator<MSTHistoryDetailPageUI> {

                    override fun createFromParcel(parcel: Parcel): MSTHistoryDetailPageUI {
                        // The toolbar is read before the contact center, matching the order in
                        // writeToParcel; if either side were reordered, each widget would read the
                        // other's bytes.
                        return MSTHistoryDetailPageUI(
                            toolbar = parcelableCreator<MFDToolbarWidget>().createFromParcel(parcel),
                            contactCenter = MSTContactCenterWidget.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int) =
                        arrayOfNulls<MSTHistoryDetailPageUI?>(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            toolbar.writeToParcel(parcel, flags)
            contactCenter.writeToParcel(parcel, flags)
        }
    }

    /**
     * The page adds nothing of its own to the parcel, so its parcel content is exactly the inner
     * UI's, which is what createFromParcel below expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTHistoryDetailPage> =
            object : Parcelable.Creator<MSTHistoryDetailPage> {

                override fun createFromParcel(parcel: Parcel): MSTHistoryDetailPage {
                    return MSTHistoryDetailPage(
                        ui = MSTHistoryDetailPageUI.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int) =
                    arrayOfNulls<MSTHistoryDetailPage?>(size)
            }
    }
}
