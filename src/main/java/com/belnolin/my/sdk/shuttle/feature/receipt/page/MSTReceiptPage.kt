/*
 * Models a receipt screen as a serializable page whose UI holds a toolbar widget and a
 * contact-center widget, and carries it through Android parcels with hand-written creators.
 * Writing goes from page to UI, then toolbar, then contact center, and reading repeats that order,
 * so both sides must change together. applyPageUI hands the UI and each of its widgets to
 * callbacks supplied by the caller.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.contactCenterWidget.MSTContactCenterWidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTReceiptPage(

    private val ui: MSTReceiptPageUI,

    ) : MFDPage() {

    @Serializable
    data class MSTReceiptPageUI(
        val toolbar: MFDToolbarWidget,
        @SerialName("contact_center")
        val contactCenter: MSTContactCenterWidget,
    ) : MFDViewUI() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTReceiptPageUI> = object : Parcelable.Creator<MSTReceiptPageUI> {
                // Reads the toolbar and then the contact center, the same order writeToParcel
                // writes them; if only one side changes order, each widget reads the other's
                // bytes.
                override fun createFromParcel(parcel: Parcel): MSTReceiptPageUI {
                    return MSTReceiptPageUI(
                        toolbar = parcelableCreator<MFDToolbarWidget>().createFromParcel(parcel),
                        contactCenter = MSTContactCenterWidget.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<MSTReceiptPageUI?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            toolbar.writeToParcel(dest, flags)
            contactCenter.writeToParcel(dest, flags)
        }

    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTReceiptPage> = object : Parcelable.Creator<MSTReceiptPage> {
            // The page adds no fields of its own to the parcel, so reading it means reading just
            // the UI.
            override fun createFromParcel(parcel: Parcel): MSTReceiptPage {
                return MSTReceiptPage(
                    ui = MSTReceiptPageUI.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MSTReceiptPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun applyPageUI(
        selfUI: (MFDViewUI) -> Unit,
        toolbarUI: (MFDToolbarWidget) -> Unit,
        contactCenterUI: (MSTContactCenterWidget) -> Unit,
    ) {
        val pageUI = ui

        // The callbacks run synchronously in a fixed order: the whole UI, then the toolbar, then
        // the contact center.
        selfUI(pageUI)
        toolbarUI(pageUI.toolbar)
        contactCenterUI(pageUI.contactCenter)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the UI is written, which matches the creator above.
        ui.writeToParcel(dest, flags)
    }

}
