/*
 * Bundles filter-shelter data with its UI so the widget can go through kotlinx serialization and
 * Android parcels. When parcelled, `data` is written first and then `ui`. `CREATOR` rebuilds the
 * widget by reading them back in that same order. `applyWidgetUI` takes no part in parcelling: it
 * only passes pieces of `ui` to callbacks the caller supplies.
 */
package com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelters

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelter.MSTFilterShelterWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterSheltersWidget(
    val data: MSTFilterSheltersData,
    val ui: MSTFilterSheltersUI
) : MFDWidget() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTFilterSheltersWidget> = object : Parcelable.Creator<MSTFilterSheltersWidget> {
            override fun createFromParcel(parcel: Parcel): MSTFilterSheltersWidget {
                // Reads `data` before `ui` to mirror `writeToParcel`. Swapping the two would make
                // each reader consume bytes written for the other.
                return MSTFilterSheltersWidget(
                    parcelableCreator<MSTFilterSheltersData>().createFromParcel(parcel),
                    MSTFilterSheltersUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MSTFilterSheltersWidget?> {
                return arrayOfNulls<MSTFilterSheltersWidget?>(size)
            }
        }
    }

    fun applyWidgetUI(
        selfUI: (value: MFDViewUI) -> Unit,
        sheltersUI: (widgets: List<MSTFilterShelterWidget>) -> Unit,
        leftButtonUI: (value: MFDButtonUI) -> Unit,
        rightButtonUI: (value: MFDButtonUI) -> Unit
    ) {
        // Inside `apply`, `this` is `ui`, so `selfUI` gets the whole UI object. The callbacks
        // always run in the order self, shelters, left button, right button.
        ui.apply {
            selfUI.invoke(this)
            sheltersUI.invoke(this.shelters)
            leftButtonUI.invoke(this.leftButton)
            rightButtonUI.invoke(this.rightButton)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the contract `createFromParcel` depends on.
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }
}
