/*
 * Holds a list of filter shelter widgets plus a left and a right button, read and written by
 * kotlinx.serialization under snake_case keys and parcelled by hand. writeToParcel writes the
 * shelter count, then each shelter, then the left button, then the right button. CREATOR reads
 * them back in that same order, so both sides must change together.
 */
package com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelters

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelter.MSTFilterShelterWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class MSTFilterSheltersUI(
    @SerialName("shelters")
    val shelters: List<MSTFilterShelterWidget>,
    @SerialName("left_button")
    val leftButton: MFDButtonUI,
    @SerialName("right_button")
    val rightButton: MFDButtonUI,
) : MFDViewUI() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many shelters follow; an empty list writes
        // only 0.
        dest.writeInt(shelters.size)
        shelters.forEach {
            it.writeToParcel(dest, flags)
        }
        // Left is written before right, so swapping these two lines would swap the buttons when
        // read back.
        leftButton.writeToParcel(dest, flags)
        rightButton.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTFilterSheltersUI> = object : Parcelable.Creator<MSTFilterSheltersUI> {
            override fun createFromParcel(source: Parcel): MSTFilterSheltersUI {
                val size = source.readInt()
                val shelters: MutableList<MSTFilterShelterWidget> = ArrayList(size)
                repeat(size) {
                    // Each shelter is rebuilt in written order through its own Parcelable creator,
                    // resolved by parcelableCreator.
                    shelters.add(parcelableCreator<MSTFilterShelterWidget>().createFromParcel(source))
                }
                val leftButton = parcelableCreator<MFDButtonUI>().createFromParcel(source)
                val rightButton = parcelableCreator<MFDButtonUI>().createFromParcel(source)
                return MSTFilterSheltersUI(shelters, leftButton, rightButton)
            }

            // Returns an all-null array of the requested size.
            override fun newArray(size: Int): Array<MSTFilterSheltersUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
