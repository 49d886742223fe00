/*
 * Holds one shuttle schedule entry, decoded from JSON with kotlinx.serialization and Parcelable so
 * it can be passed through Android Bundles or Intents.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each JSON key is snake_case except reschedulePrice, whose key is the camelCase property name;
 * date and times stay unparsed strings.
 */
@Serializable
@Parcelize
data class MSTScheduleData(
    @SerialName("arrival_city") val arrivalCity: String,
    @SerialName("arrival_shelter") val arrivalShelter: String,
    @SerialName("arrival_time") val arrivalTime: String,
    @SerialName("departure_city") val departureCity: String,
    @SerialName("departure_shelter") val departureShelter: String,
    @SerialName("departure_time") val departureTime: String,
    @SerialName("date") val date: String,
    @SerialName("estimated_time") val estimatedTime: String,
    @SerialName("service_id") val serviceId: String,
    @SerialName("price") val price: Double,
    @SerialName("vessel_id") val vesselId: String,
    @SerialName("reschedulePrice") val reschedulePrice: Double
) : Parcelable
