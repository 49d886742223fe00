/*
 * Models the shuttle schedule-change bottom sheet as a pair of a layout description and plain
 * data, decoded from JSON through kotlinx.serialization and passed between Android components
 * through Parcelize. Callers never read the layout fields directly; they call applyBottomSheetUI,
 * which feeds the nested widget models to styling callbacks in a fixed order. The round-trip
 * control nests its own data and UI pair, so its flag and label travel together.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.bottomsheet

import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ui property is private, so outside code reaches the widget models only through
 * applyBottomSheetUI, while data stays public for reading.
 */
@Parcelize
@Serializable
data class MSTChangeScheduleBottomSheet(
    private val ui: MSTChangeScheduleBottomSheetUI,
    val data: MSTChangeScheduleBottomSheetData,
) : MFDBottomSheet() {

    // Hands the sheet itself and each of its parts to the matching styling callback.
    fun applyBottomSheetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        departureUI: (MFDFormFieldWidget) -> Unit,
        arrivalUI: (MFDFormFieldWidget) -> Unit,
        noteUI: (MFDTextUI) -> Unit,
        noteInfoIconUI: (MFDImageUI) -> Unit,
        departureDateUI: (MFDFormFieldWidget) -> Unit,
        roundTripUI: (MSTChangeScheduleBottomSheetUI.MSTChangeScheduleRoundTrip) -> Unit,
        passengerUI: (MFDFormFieldWidget) -> Unit,
        serviceTypeUI: (List<MFDFormFieldWidget>) -> Unit,
        applyButtonUI: (MFDButtonUI) -> Unit
    ) {
        // Callbacks run synchronously, one after another, in the order written below, so a
        // callback can rely on the earlier ones having already run.
        ui.also {
            // The whole UI object goes to selfUI because MSTChangeScheduleBottomSheetUI extends
            // MFDViewUI.
            selfUI(it)
            titleUI(it.title)
            departureUI(it.departure)
            arrivalUI(it.arrival)
            noteUI(it.note)
            noteInfoIconUI(it.noteInfoIcon)
            departureDateUI(it.departureDate)
            roundTripUI(it.roundTrip)
            passengerUI(it.passenger)
            // The list is passed as a whole in its decoded order, and it may be empty.
            serviceTypeUI(it.serviceType)
            applyButtonUI(it.applyButton)
        }
    }

    /**
     * Neither string has a default, so JSON missing note_info_url or note_info_services fails to
     * decode.
     */
    @Parcelize
    @Serializable
    data class MSTChangeScheduleBottomSheetData(
        @SerialName("note_info_url") val noteInfoUrl: String,
        @SerialName("note_info_services") val noteInfoServices: String,
    ) : Parcelable

    /**
     * Properties without SerialName use their own names as JSON keys, for example "title" and
     * "passenger".
     */
    @Parcelize
    @Serializable
    data class MSTChangeScheduleBottomSheetUI(
        val title: MFDTextUI,
        val departure: MFDFormFieldWidget,
        val arrival: MFDFormFieldWidget,
        val note: MFDTextUI,
        @SerialName("note_info_icon") val noteInfoIcon: MFDImageUI,
        @SerialName("departure_date") val departureDate: MFDFormFieldWidget,
        @SerialName("round_trip") val roundTrip: MSTChangeScheduleRoundTrip,
        val passenger: MFDFormFieldWidget,
        @SerialName("service_type") val serviceType: List<MFDFormFieldWidget>,
        @SerialName("services_info_info") val servicesInfoInfo: MFDImageUI,
        @SerialName("apply_button") val applyButton: MFDButtonUI,
    ) : MFDViewUI() {

        @Parcelize
        @Serializable
        data class MSTChangeScheduleRoundTrip(
            val data: MSTChangeScheduleRoundTripData,
            val ui: MSTChangeScheduleRoundTripUI,
        ) : Parcelable {

            /**
             * is_round_trip is required and must be a JSON boolean.
             */
            @Parcelize
            @Serializable
            data class MSTChangeScheduleRoundTripData(
                @SerialName("is_round_trip") val isRoundTrip: Boolean,
            ) : Parcelable

            @Parcelize
            @Serializable
            data class MSTChangeScheduleRoundTripUI(
                @SerialName("round_trip_text") val roundTripText: MFDTextUI,
            ) : Parcelable
        }
    }
}
