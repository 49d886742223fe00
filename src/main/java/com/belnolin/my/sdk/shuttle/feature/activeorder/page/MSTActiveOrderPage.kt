/*
 * Holds a serializable page whose UI carries a toolbar, with hand-written Parcelable support: the
 * page writes only its UI, the UI writes only its toolbar, and each CREATOR reads them back in
 * that same nested order. applyPageUI gives the UI and then its toolbar to caller callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderPage(
    private val ui: MSTActiveOrderPageUI
) : MFDPage() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTActiveOrderPage> = object : Parcelable.Creator<MSTActiveOrderPage> {
            override fun createFromParcel(parcel: Parcel): MSTActiveOrderPage {
                // Reads the UI straight from the parcel with no header or length, so it must stay
                // in step with writeToParcel, which writes nothing but the UI.
                return MSTActiveOrderPage(MSTActiveOrderPageUI.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MSTActiveOrderPage?> {
                return arrayOfNulls(size)
            }
        }
    }
    @Serializable
    data class MSTActiveOrderPageUI(
        val toolbar: MFDToolbarWidget
    ) : MFDViewUI() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTActiveOrderPageUI> =
                object : Parcelable.Creator<MSTActiveOrderPageUI> {
                    override fun createFromParcel(parcel: Parcel): MSTActiveOrderPageUI {
                        // Uses the toolbar's parcelize-generated creator, which matches the
                        // toolbar's own writeToParcel call below.
                        return MSTActiveOrderPageUI(parcelableCreator<MFDToolbarWidget>().createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<MSTActiveOrderPageUI?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            toolbar.writeToParcel(parcel, flags)
        }
    }

    fun applyPageUI(
        selfUI: (MFDViewUI) -> Unit,
        toolbarUI: (MFDToolbarWidget) -> Unit
    ) {
        val ui = ui
        // The whole UI goes to selfUI before its toolbar goes to toolbarUI, so callers see that
        // order.
        selfUI(ui)
        toolbarUI(ui.toolbar)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
    }
}
