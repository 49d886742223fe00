/*
 * Carries a sheet's title, note, save button and list of option widgets, decoded by
 * kotlinx.serialization (the button comes from the "button_save" key) and passed between Android
 * components through a hand-written Parcelable. writeToParcel and Creator.createFromParcel must
 * agree on field order: title, note, button, then a count followed by that many widgets.
 */
package com.belnolin.my.sdk.shuttle.feature.home.bottomsheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.passengerlistoption.MSTPassengerListOptionWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTPassengerListOptionBottomSheet(
    val title: MFDTextUI,
    val note: MFDTextUI,
    @SerialName("button_save") val buttonSave: MFDButtonUI,
    val data: List<MSTPassengerListOptionWidget>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        note.writeToParcel(dest, flags)
        buttonSave.writeToParcel(dest, flags)

        // The count goes first so the reader knows how many widgets follow; an empty list writes
        // only 0.
        dest.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTPassengerListOptionBottomSheet> = Creator()
    }

    class Creator : Parcelable.Creator<MSTPassengerListOptionBottomSheet> {
        /**
         * Reads in exactly the write order; swapping any two steps here or in writeToParcel
         * misreads every later field.
         */
        override fun createFromParcel(parcel: Parcel): MSTPassengerListOptionBottomSheet =
            MSTPassengerListOptionBottomSheet(
                title = MFDTextUI.CREATOR.createFromParcel(parcel),
                note = MFDTextUI.CREATOR.createFromParcel(parcel),
                buttonSave = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                data = parcel.readInt().let { size ->
                    ArrayList<MSTPassengerListOptionWidget>(size).apply {
                        // A count of 0 reads no widgets and yields an empty list.
                        repeat(size) {
                            add(parcelableCreator<MSTPassengerListOptionWidget>().createFromParcel(parcel))
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<MSTPassengerListOptionBottomSheet?> =
            arrayOfNulls(size)
    }
}
