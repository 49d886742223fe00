/*
 * Holds the parameters of a search (dates, departure and arrival stops with their cities,
 * passenger count, service type and round-trip flag) in one mutable object, which
 * kotlinx.serialization maps to snake_case JSON keys and Android can pass between components as a
 * Parcelable.
 */
package com.belnolin.my.sdk.shuttle.data.schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an empty instance can be built and filled in
 * one field at a time, and a field never set stays null.
 */
@Parcelize
@Serializable
data class SearchRequestEntity(
    @SerialName("departure_date")
    var departureDate: String? = null,
    @SerialName("arrival_date")
    var arrivalDate: String? = null,
    @SerialName("shelter_departure_id")
    var shelterDepartureId: String? = null,
    @SerialName("shelter_departure_city")
    var shelterDepartureCity: String? = null,
    @SerialName("shelter_arrival_id")
    var shelterArrivalId: String? = null,
    @SerialName("shelter_arrival_city")
    var shelterArrivalCity: String? = null,
    @SerialName("total_passenger")
    var totalPassenger: Int? = null,
    @SerialName("service_type_id")
    var serviceTypeId: String? = null,
    @SerialName("is_round_trip")
    var isRoundTrip: Boolean? = null
):Parcelable
