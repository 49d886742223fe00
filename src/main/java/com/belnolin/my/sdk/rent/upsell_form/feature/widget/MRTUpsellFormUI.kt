/*
 * Bundles the whole upsell form screen, meaning the header, the duration selector, the current
 * fleet card, a title and a list of other fleet cards. It turns them into one Parcel by calling
 * each child's own writer in turn. The list is written as a count followed by that many cards, and
 * createFromParcel reads back exactly this sequence.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTUpsellFormUI(
    val header: MRTUpsellFormHeaderWidget,
    val durationSelector: MRTUpsellFormDurationSelectorWidget,
    val currentSelection: MRTUpsellFormFleetCardWidget,
    val otherSelectionTitle: String,
    val otherSelections: List<MRTUpsellFormFleetCardWidget>
) : MRTWidgetUI {

    companion object CREATOR : Parcelable.Creator<MRTUpsellFormUI> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellFormUI {
            val header = MRTUpsellFormHeaderWidget.CREATOR.createFromParcel(parcel)
            val durationSelector = MRTUpsellFormDurationSelectorWidget.CREATOR.createFromParcel(parcel)
            val currentSelection = MRTUpsellFormFleetCardWidget.CREATOR.createFromParcel(parcel)
            // Read into a nullable local and asserted only when the object is built, so a null
            // title fails with NullPointerException after all the cards have been read.
            val otherSelectionTitle = parcel.readString()

            // The count tells how many card records follow. For example, 2 means two cards are
            // read in a row, and 0 leaves the list empty.
            val size = parcel.readInt()
            val otherSelections = ArrayList<MRTUpsellFormFleetCardWidget>(size)
            repeat(size) {
                otherSelections.add(
                    MRTUpsellFormFleetCardWidget.CREATOR.createFromParcel(parcel)
                )
            }

            return MRTUpsellFormUI(
                header = header,
                durationSelector = durationSelector,
                currentSelection = currentSelection,
                otherSelectionTitle = otherSelectionTitle!!,
                otherSelections = otherSelections
            )
        }

        override fun newArray(size: Int): Array<MRTUpsellFormUI?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        header.writeToParcel(dest, flags)
        durationSelector.writeToParcel(dest, flags)
        currentSelection.writeToParcel(dest, flags)
        dest.writeString(otherSelectionTitle)
        // Written before the cards so the reader knows how many to read and where the list ends.
        dest.writeInt(otherSelections.size)
        otherSelections.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
