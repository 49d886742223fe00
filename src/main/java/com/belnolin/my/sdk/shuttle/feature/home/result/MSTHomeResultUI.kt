/*
 * Holds the hint, text and button models of a shuttle home result screen plus a list of sliders,
 * filled from JSON by kotlinx.serialization under snake_case keys and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR must stay in step: fields go out and come
 * back in one fixed order, with the slider count written before the sliders.
 */
package com.belnolin.my.sdk.shuttle.feature.home.result

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTHomeResultUI(
    @SerialName("hint_departure") val hintDeparture: MFDEditTextUI,
    @SerialName("hint_destination") val hintDestination: MFDEditTextUI,
    @SerialName("hint_date") val hintDate: MFDEditTextUI,
    @SerialName("hint_number_seat") val hintNumberSeat: MFDEditTextUI,
    @SerialName("hint_service_type") val hintServiceType: MFDEditTextUI,
    @SerialName("note_operational_area") val noteOperationalArea: MFDTextUI,
    @SerialName("round_trip") val roundTrip: MFDTextUI,
    @SerialName("button_search_ticket") val buttonSearchTicket: MFDButtonUI,
    @SerialName("sliders") val sliders: List<MSTHomeSliderUI>,
) : Parcelable {
    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested model writes itself with no class name in the parcel, so the reader must know
     * each concrete type by its position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        hintDeparture.writeToParcel(dest, flags)
        hintDestination.writeToParcel(dest, flags)
        hintDate.writeToParcel(dest, flags)
        hintNumberSeat.writeToParcel(dest, flags)
        hintServiceType.writeToParcel(dest, flags)
        noteOperationalArea.writeToParcel(dest, flags)
        roundTrip.writeToParcel(dest, flags)
        buttonSearchTicket.writeToParcel(dest, flags)
        // Writing the count first tells the reader how many slider entries follow; an empty list
        // writes only 0.
        dest.writeInt(sliders.size)
        sliders.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTHomeResultUI> {
            // Reads the fields in exactly the order writeToParcel wrote them; a mismatch would
            // shift every later read.
            override fun createFromParcel(parcel: Parcel): MSTHomeResultUI = MSTHomeResultUI(
                hintDeparture = parcelableCreator<MFDEditTextUI>().createFromParcel(parcel),
                hintDestination = parcelableCreator<MFDEditTextUI>().createFromParcel(parcel),
                hintDate = parcelableCreator<MFDEditTextUI>().createFromParcel(parcel),
                hintNumberSeat = parcelableCreator<MFDEditTextUI>().createFromParcel(parcel),
                hintServiceType = parcelableCreator<MFDEditTextUI>().createFromParcel(parcel),
                noteOperationalArea = MFDTextUI.CREATOR.createFromParcel(parcel),
                roundTrip = MFDTextUI.CREATOR.createFromParcel(parcel),
                buttonSearchTicket = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                sliders = List(parcel.readInt()) {
                    // Runs once per index of the count read just before, so a count of 3 reads
                    // three slider entries in order.
                    MSTHomeSliderUI.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<MSTHomeResultUI?> = arrayOfNulls(size)
        }
    }
}
