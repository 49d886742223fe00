/*
 * Decodes the daily-package response into nested DTOs. It holds pickup and drop-off inputs, driver
 * notes, a map preview, a rental area with a dated schedule of packages and an optional all-in
 * package, payment details with a fare total and components, the continue button and an optional
 * flight-number input. A non-null property without a default is a required key. If such a key is
 * missing or null, kotlinx fails the whole decode with a SerializationException, not just that
 * part.
 */
package com.belnolin.my.sdk.rent.form_daily.data.dto.response

import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTNavigationWebViewDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response of the daily-package endpoint. Keys are snake_case. Fields the mapper reads without a
 * null check have no default, so a response without them fails to decode; the rest default to null.
 */
@Serializable
data class MRTDailyPackageResponseDto(
    val data: DataDto,
) {
    /**
     * driverNotes, rentalArea, paymentDetails and continueButton are required. pickup, dropoff,
     * map and flightNumber may be absent and then decode as null.
     */
    @Serializable
    data class DataDto(
        val pickup: LocationDto? = null,
        val dropoff: DropoffDto? = null,
        @SerialName("driver_notes") val driverNotes: DriverNotesDto,
        val map: MapDto? = null,
        @SerialName("rental_area") val rentalArea: RentalAreaDto,
        @SerialName("payment_details") val paymentDetails: PaymentDetailsDto,
        @SerialName("continue_button") val continueButton: ContinueButtonDto,
        @SerialName("flight_number") val flightNumber: FlightNumberDto? = null,
    )

    /**
     * Has the same fields as DropoffDto. header, icon and placeholder are required, and details is
     * optional.
     */
    @Serializable
    data class LocationDto(
        val header: String,
        val icon: String,
        val placeholder: String,
        val details: LocationDetailsDto? = null,
    )

    /**
     * A separate type with the same shape as LocationDto, used for the dropoff key.
     */
    @Serializable
    data class DropoffDto(
        val header: String,
        val icon: String,
        val placeholder: String,
        val details: LocationDetailsDto? = null,
    )

    /**
     * All five strings are required, so a details object that lacks any one of them, for example
     * fee, fails the decode.
     */
    @Serializable
    data class LocationDetailsDto(
        val icon: String,
        val title: String,
        val description: String,
        val label: String,
        val fee: String,
    )

    /**
     * Decoded only when map is present. All three keys are required then.
     */
    @Serializable
    data class MapDto(
        val title: String,
        @SerialName("map_image_url") val mapImageUrl: String,
        val action: String,
    )

    @Serializable
    data class DriverNotesDto(
        val placeholder: String,
        val value: String,
    )

    /**
     * schedule is required but can be an empty array. mapImage, seeAreaDetailsLabel and
     * allInPackages may be absent.
     */
    @Serializable
    data class RentalAreaDto(
        val icon: String,
        val title: String,
        val description: String,
        @SerialName("map_image") val mapImage: String? = null,
        @SerialName("see_area_details_label") val seeAreaDetailsLabel: String? = null,
        val schedule: List<ScheduleDto>,
        @SerialName("all_in_packages") val allInPackages: AllInPackageDto? = null,
    )

    /**
     * One date in the schedule. Every key is required, including the packages array.
     */
    @Serializable
    data class ScheduleDto(
        val id: String,
        val date: String,
        val title: String,
        val packages: List<PackageDto>,
    )

    /**
     * isSelectable is required, but a missing isSelected decodes as null rather than false, so
     * readers must handle three states.
     */
    @Serializable
    data class PackageDto(
        val id: String,
        val icon: String,
        val title: String,
        @SerialName("price_display") val priceDisplay: String,
        val duration: String,
        @SerialName("is_selectable") val isSelectable: Boolean,
        @SerialName("is_selected") val isSelected: Boolean? = null,
        @SerialName("not_available_label") val notAvailableLabel: String? = null,
        val details: PackageDetailsDto? = null,
    )

    /**
     * items is required once a details object exists.
     */
    @Serializable
    data class PackageDetailsDto(
        val items: List<PackageDetailItemDto>,
    )

    @Serializable
    data class PackageDetailItemDto(
        val icon: String? = null,
        val title: PackageDetailTitleDto? = null,
    )

    /**
     * Both text and span are optional, so either one, both or neither may arrive.
     */
    @Serializable
    data class PackageDetailTitleDto(
        val text: String? = null,
        val span: List<PackageDetailSpanDto>? = null,
    )

    @Serializable
    data class PackageDetailSpanDto(
        val text: String? = null,
        val style: String? = null,
        val color: String? = null,
        val navigation: PackageDetailNavigationDto? = null,
    )

    /**
     * webview reuses the operational-area MRTNavigationWebViewDto shape.
     */
    @Serializable
    data class PackageDetailNavigationDto(
        val target: String? = null,
        val content: String? = null,
        val webview: MRTNavigationWebViewDto? = null,
    )

    /**
     * Every key is required except isSelected, so an all_in_packages object missing link, for
     * example, fails the decode.
     */
    @Serializable
    data class AllInPackageDto(
        val header: String,
        val label: String,
        val icon: String,
        val title: String,
        @SerialName("price_display") val priceDisplay: String,
        val duration: String,
        val description: String,
        val link: String,
        @SerialName("is_selected") val isSelected: Boolean? = null,
    )

    @Serializable
    data class PaymentDetailsDto(
        val icon: String,
        val title: String,
        val description: String,
        val fare: FareDto,
    )

    /**
     * Both total and component are required. An empty component array decodes to an empty list.
     */
    @Serializable
    data class FareDto(
        val total: FareTotalDto,
        val component: List<FareComponentDto>,
    )

    /**
     * value is a Long, so a fractional JSON number such as 1.5 fails to decode. display is the
     * required text form.
     */
    @Serializable
    data class FareTotalDto(
        val title: String,
        @SerialName("strike_through_display") val strikeThroughDisplay: String? = null,
        val display: String,
        val value: Long,
    )

    /**
     * Each fare component needs an id, a title, a display and a Long value. Only the
     * strike-through text is optional.
     */
    @Serializable
    data class FareComponentDto(
        val id: String,
        val title: String,
        @SerialName("strike_through_display") val strikeThroughDisplay: String? = null,
        val display: String,
        val value: Long,
    )

    /**
     * Both is_enabled and text are required.
     */
    @Serializable
    data class ContinueButtonDto(
        @SerialName("is_enabled") val isEnabled: Boolean,
        val text: String,
    )

    /**
     * Every key is optional. A missing is_required decodes as null, which is distinct from false.
     */
    @Serializable
    data class FlightNumberDto(
        val icon: String? = null,
        val placeholder: String? = null,
        val title: String? = null,
        val value: String? = null,
        @SerialName("is_required") val isRequired: Boolean? = null,
    )
}
