/*
 * Holds a shuttle schedule search request that can be passed between Android components as a
 * Parcelable, serialized with snake_case keys, or flattened by toRequestParameter into a string
 * map of query parameters.
 */
package com.belnolin.my.sdk.shuttle.data.schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ScheduleRequestEntity(
    val date: String,
    @SerialName("shelter_departure_id")
    val shelterDepartureId: List<String>,
    @SerialName("shelter_arrival_id")
    val shelterArrivalId: List<String>,
    @SerialName("max_passenger")
    val maxPassenger: Int,
    val page: Int,
    val limit: Int,
    @SerialName("service_type_id")
    val serviceTypeId: String? = null,
    @SerialName("sort_by")
    val sortBy: String? = null,
    @SerialName("departure_time")
    val departureTime: String? = null,
    @SerialName("reschedule_order_id")
    val rescheduleOrderId: String?,
) : Parcelable {
    /**
     * Date, passenger count, page and limit are always written; every other key appears only when
     * its value is non-empty or non-blank.
     */
    fun toRequestParameter(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["date"] = date
        if (shelterDepartureId.isNotEmpty()) {
            // Lists are sent as one comma-joined value, so ["a","b"] becomes "a,b"; an empty list
            // omits the key.
            params["shelter_departure_id"] = shelterDepartureId.joinToString(",")
        }
        if (shelterArrivalId.isNotEmpty()) {
            params["shelter_arrival_id"] = shelterArrivalId.joinToString(",")
        }
        // The query key here is total_passenger, unlike the max_passenger serial name.
        params["total_passenger"] = maxPassenger.toString()
        params["page"] = page.toString()
        params["limit"] = limit.toString()
        // "all" means no service type filter
        if (serviceTypeId?.isNotBlank() == true && serviceTypeId != "all") {
            params["service_type_id"] = serviceTypeId
        }
        if (sortBy?.isNotBlank() == true) {
            params["sort_by"] = sortBy
        }
        if (departureTime?.isNotBlank() == true) {
            params["departure_time"] = departureTime
        }
        if (rescheduleOrderId?.isNotBlank() == true) {
            // The query key here is order_id, not the reschedule_order_id serial name.
            params["order_id"] = rescheduleOrderId
        }
        return params
    }
}
