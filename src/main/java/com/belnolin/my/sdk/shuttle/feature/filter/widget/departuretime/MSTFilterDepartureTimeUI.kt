/*
 * Holds a departure-time filter section, made of a title text and a list of chip widgets, that can
 * go through kotlinx.serialization and an Android Parcel. writeToParcel writes the title, then the
 * item count, then each chip in list order. CREATOR reads the same sequence back, so both methods
 * must change together.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.departuretime

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.filter.widget.chip.MSTFilterChipWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterDepartureTimeUI(
    val title: MFDTextUI,
    @SerialName("service_type_title")
    val items: List<MSTFilterChipWidget>
) : MFDViewUI() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        // The count comes before the chips so createFromParcel knows how many to read back.
        dest.writeInt(items.size)
        items.forEach { widget ->
            widget.writeToParcel(dest, flags)
        }
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<MSTFilterDepartureTimeUI> =
            object : Parcelable.Creator<MSTFilterDepartureTimeUI> {
                override fun createFromParcel(parcel: Parcel): MSTFilterDepartureTimeUI {
                    val title = MFDTextUI.CREATOR.createFromParcel(parcel)
                    val itemsCount = parcel.readInt()
                    val items = ArrayList<MSTFilterChipWidget>(itemsCount)
                    // With a count of 3, exactly three chips are read, keeping the parcel position
                    // aligned for any data after them.
                    repeat(itemsCount) {
                        items.add(MSTFilterChipWidget.CREATOR.createFromParcel(parcel))
                    }
                    return MSTFilterDepartureTimeUI(title = title, items = items)
                }

                override fun newArray(size: Int): Array<MSTFilterDepartureTimeUI?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
