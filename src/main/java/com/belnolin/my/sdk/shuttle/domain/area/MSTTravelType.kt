/*
 * Distinguishes the outbound and return legs of a trip.
 */
package com.belnolin.my.sdk.shuttle.domain.area

enum class MSTTravelType(val value: String) {
    DEPARTURE("DEPARTURE"),
    RETURN("RETURN");

    companion object {
        /**
         * Matches on value; null or unknown input falls back to DEPARTURE instead of failing.
         */
        fun findById(value: String?): MSTTravelType {
            return MSTTravelType.entries.firstOrNull { it.value == value } ?: DEPARTURE
        }
    }
}
