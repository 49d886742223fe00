/*
 * Says which end of a trip an area search targets; value is sent as the search level.
 */
package com.belnolin.my.sdk.shuttle.domain.area

enum class MSTSearchAreaType(val value: String) {
    DEPARTURE("DEPARTURE"),
    DESTINATION("DESTINATION");

    companion object
}
