/*
 * Shows a bottom sheet asking to confirm a ride order cancellation. It holds a UI model made of
 * optional texts, a list of field widgets and up to two buttons, and hands each part to render
 * callbacks supplied by the caller. Both the sheet and its UI model are Parcelable by hand, and
 * the sheet's parcel holds nothing but its UI model. In the model, each nullable part is written
 * as a 0/1 presence flag followed by its body, and the item list as a count followed by each item.
 * createFromParcel must read the parts in exactly the order writeToParcel writes them.
 */
package com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.bottomsheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget
import kotlinx.parcelize.parcelableCreator

data class MRDCancelOrderConfirmationBottomSheet(
    private val ui : MRDCancelOrderConfirmationBottomSheetUI
) : MFDBottomSheet() {
    /**
     * Rebuilds the sheet by reading its UI model straight from the parcel, which matches
     * writeToParcel below because that writes only the model.
     */
    companion object CREATOR : Parcelable.Creator<MRDCancelOrderConfirmationBottomSheet> {
        override fun createFromParcel(parcel: Parcel): MRDCancelOrderConfirmationBottomSheet {
            return MRDCancelOrderConfirmationBottomSheet(MRDCancelOrderConfirmationBottomSheetUI.createFromParcel(parcel))
        }

        override fun newArray(size: Int):  Array<MRDCancelOrderConfirmationBottomSheet?> {
            return arrayOfNulls(size)
        }
    }

    fun applyBottomSheetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        subtitleUI: (MFDTextUI) -> Unit,
        refundTitleUI: (MFDTextUI) -> Unit,
        itemsUI: (List<MFDFieldWidget>) -> Unit,
        noteUI: (MFDTextUI) -> Unit,
        primaryButtonUI: (MFDButtonUI) -> Unit,
        secondaryButtonUI: (MFDButtonUI) -> Unit,
    ) {
        // Callbacks run in a fixed order. selfUI always gets the whole model, and itemsUI always
        // runs, even with an empty list. Each other callback runs only when its part is non-null.
        ui.run {
            selfUI(this)
            this.title?.apply(titleUI)
            this.subtitle?.apply(subtitleUI)
            this.refundTitle?.apply(refundTitleUI)
            items.apply(itemsUI)
            this.note?.apply(noteUI)
            this.primaryButton?.apply(primaryButtonUI)
            this.secondaryButton?.apply(secondaryButtonUI)
        }
    }

    data class MRDCancelOrderConfirmationBottomSheetUI(
        val title: MFDTextUI?,
        val subtitle: MFDTextUI?,
        val refundTitle: MFDTextUI?,
        val items: List<MFDFieldWidget>,
        val note: MFDTextUI?,
        val primaryButton: MFDButtonUI?,
        val secondaryButton: MFDButtonUI?
    ) : MFDViewUI(), Parcelable {
        companion object CREATOR : Parcelable.Creator<MRDCancelOrderConfirmationBottomSheetUI> {
            override fun createFromParcel(parcel: Parcel): MRDCancelOrderConfirmationBottomSheetUI {
                // Reads title, subtitle, refundTitle, items, note, primaryButton, secondaryButton,
                // the same order writeToParcel uses. For example, a null title with two items is
                // read as 0, then 1 and the subtitle body if present, and so on, then 2 and two
                // item bodies.
                return MRDCancelOrderConfirmationBottomSheetUI(
                    title = if (parcel.readInt() == 0) null else MFDTextUI.CREATOR.createFromParcel(parcel),
                    subtitle = if (parcel.readInt() == 0) null else MFDTextUI.CREATOR.createFromParcel(parcel),
                    refundTitle = if (parcel.readInt() == 0) null else MFDTextUI.CREATOR.createFromParcel(parcel),
                    items = parcel.readInt().let { size -> ArrayList<MFDFieldWidget>(size).apply { repeat(size) { add(MFDFieldWidget.CREATOR.createFromParcel(parcel)) } } },
                    note = if (parcel.readInt() == 0) null else MFDTextUI.CREATOR.createFromParcel(parcel),
                    primaryButton = if (parcel.readInt() == 0) null else parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                    secondaryButton = if (parcel.readInt() == 0) null else parcelableCreator<MFDButtonUI>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRDCancelOrderConfirmationBottomSheetUI?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null part writes only 0. Otherwise the code writes 1 followed by the part's own
            // fields, which lets the reader know whether a body follows.
            title.let { it ?: run { dest.writeInt(0) }; if (it != null) { dest.writeInt(1); it.writeToParcel(dest, flags) } }
            subtitle.let { it ?: run { dest.writeInt(0) }; if (it != null) { dest.writeInt(1); it.writeToParcel(dest, flags) } }
            refundTitle.let { it ?: run { dest.writeInt(0) }; if (it != null) { dest.writeInt(1); it.writeToParcel(dest, flags) } }
            // No presence flag is written here because the list is not nullable. The size goes
            // first so the reader knows how many items to read.
            items.let { items -> dest.writeInt(items.size); items.forEach { it.writeToParcel(dest, flags) } }
            note.let { it ?: run { dest.writeInt(0) }; if (it != null) { dest.writeInt(1); it.writeToParcel(dest, flags) } }
            primaryButton.let { it ?: run { dest.writeInt(0) }; if (it != null) { dest.writeInt(1); it.writeToParcel(dest, flags) } }
            secondaryButton.let { it ?: run { dest.writeInt(0) }; if (it != null) { dest.writeInt(1); it.writeToParcel(dest, flags) } }
        }

    }

    override fun describeContents(): Int = 0

    /**
     * Only the UI model is written, so createFromParcel above can read it back directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }
}
