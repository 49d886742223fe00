/*
 * Holds one shuttle schedule entry and moves it in two forms: kotlinx.serialization maps it from
 * snake_case keys such as departure_time, and the parcel methods flatten it field by field.
 * writeToParcel and Creator.createFromParcel must walk the fields in the same fixed order, since
 * nothing in the parcel marks where one field ends.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleUI(
    val label: MFDLabelUI,
    @SerialName("shuttle_icon") val shuttleIcon: MFDImageUI,
    @SerialName("departure_time") val departureTime: MFDTextUI,
    @SerialName("departure_shelter") val departureShelter: MFDTextUI,
    @SerialName("destination_shelter") val destinationShelter: MFDTextUI,
    @SerialName("destination_time") val destinationTime: MFDTextUI,
    @SerialName("estimation_time") val estimationTime: MFDTextUI,
    @SerialName("price_title") val priceTitle: MFDTextUI,
    val price: MFDTextUI,
    @SerialName("discount_price") val discountPrice: MFDTextUI,
    val unit: MFDTextUI,
    @SerialName("list_facilities") val listFacilities: List<MFDImageUI>,
    @SerialName("remaining_facilities") val remainingFacilities: MFDLabelUI,
    @SerialName("remaining_seat") val remainingSeat: MFDLabelUI,
    val detail: MFDTextUI,
) : MFDViewUI() {

    /**
     * Returns 0, so no special content flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested widget writes its data with no type tag, so only the matching CREATOR sequence
     * in Creator can read it back; adding, removing or reordering a property means changing both
     * in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        label.writeToParcel(dest, flags)
        shuttleIcon.writeToParcel(dest, flags)
        departureTime.writeToParcel(dest, flags)
        departureShelter.writeToParcel(dest, flags)
        destinationShelter.writeToParcel(dest, flags)
        destinationTime.writeToParcel(dest, flags)
        estimationTime.writeToParcel(dest, flags)
        priceTitle.writeToParcel(dest, flags)
        price.writeToParcel(dest, flags)
        discountPrice.writeToParcel(dest, flags)
        unit.writeToParcel(dest, flags)
        // The count goes first so the reader knows how many image records follow: three facilities
        // give 3 and then three image records, and an empty list writes just 0.
        dest.writeInt(listFacilities.size)
        listFacilities.forEach { it.writeToParcel(dest, flags) }
        remainingFacilities.writeToParcel(dest, flags)
        remainingSeat.writeToParcel(dest, flags)
        detail.writeToParcel(dest, flags)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleUI> = Creator()
    }

    class Creator : Parcelable.Creator<MSTScheduleUI> {
        override fun createFromParcel(parcel: Parcel): MSTScheduleUI =
            MSTScheduleUI(
                label = MFDLabelUI.CREATOR.createFromParcel(parcel),
                shuttleIcon = MFDImageUI.CREATOR.createFromParcel(parcel),
                departureTime = MFDTextUI.CREATOR.createFromParcel(parcel),
                departureShelter = MFDTextUI.CREATOR.createFromParcel(parcel),
                destinationShelter = MFDTextUI.CREATOR.createFromParcel(parcel),
                destinationTime = MFDTextUI.CREATOR.createFromParcel(parcel),
                estimationTime = MFDTextUI.CREATOR.createFromParcel(parcel),
                priceTitle = MFDTextUI.CREATOR.createFromParcel(parcel),
                price = MFDTextUI.CREATOR.createFromParcel(parcel),
                discountPrice = MFDTextUI.CREATOR.createFromParcel(parcel),
                unit = MFDTextUI.CREATOR.createFromParcel(parcel),
                listFacilities = ArrayList<MFDImageUI>().apply {
                    // Reads the count written before the images; repeat(0) leaves the list empty,
                    // and the fields after it still start at the right position.
                    repeat(parcel.readInt()) {
                        add(MFDImageUI.CREATOR.createFromParcel(parcel))
                    }
                },
                remainingFacilities = MFDLabelUI.CREATOR.createFromParcel(parcel),
                remainingSeat = MFDLabelUI.CREATOR.createFromParcel(parcel),
                detail = MFDTextUI.CREATOR.createFromParcel(parcel),
            )

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<MSTScheduleUI?> {
            return arrayOfNulls(size)
        }
    }
}
