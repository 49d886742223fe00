package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO untuk properties data benefit dari response backend.
 *
 * @property sessionId ID sesi list benefit.
 * @property serviceTypeId ID tipe layanan dari backend.
 * @property carType Tipe mobil dari backend.
 * @property rentHour Durasi rental jam dari backend.
 * @property bookingType Tipe booking dari backend.
 */
@Serializable
data class MPRBenefitListPropertiesDto(
    @SerialName("session_id") val sessionId: String = "",
    @SerialName("service_type_id") val serviceTypeId: String = "",
    @SerialName("car_type") val carType: String = "",
    @SerialName("rent_hour") val rentHour: String = "",
    @SerialName("booking_type") val bookingType: String = "",
)
