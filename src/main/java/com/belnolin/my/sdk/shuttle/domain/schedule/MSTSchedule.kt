/*
 * Holds one shuttle schedule entry as a plain data class that kotlinx.serialization decodes from
 * snake_case JSON keys and that Android can pass between components through the Parcelable
 * generated by Parcelize.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails if any key is missing or null. Dates
 * and times stay as raw strings and are never parsed here.
 */
@Parcelize
@Serializable
data class MSTSchedule(
    @SerialName("arrival_city") val arrivalCity: String,
    @SerialName("arrival_shelter") val arrivalShelter: String,
    @SerialName("arrival_time") val arrivalTime: String,
    @SerialName("departure_city") val departureCity: String,
    @SerialName("departure_shelter") val departureShelter: String,
    @SerialName("date") val date: String,
    @SerialName("departure_time") val departureTime: String,
    @SerialName("estimated_time") val estimatedTime: String,
    @SerialName("facilities") val facilities: List<MSTScheduleFacility>,
    @SerialName("price") val price: Double,
    @SerialName("remaining_seat") val remainingSeat: Int,
    @SerialName("remaining_facilities") val remainingFacilities: Int,
    @SerialName("service_id") val serviceId: String,
    @SerialName("vessel_icon") val vesselIcon: String,
    @SerialName("vessel_id") val vesselId: Int,
    @SerialName("vessel_name") val vesselName: String,
    @SerialName("price_title") val priceTitle: String,
    @SerialName("normal_price") val normalPrice: Double,
    @SerialName("is_strikethrough_normal_price") val isStrikeThroughNormalPrice: Boolean
) : Parcelable
