/*
 * Departure or arrival side; each value string equals its constant name.
 */
package com.belnolin.my.sdk.shuttle.domain.area

enum class MSTAreaType(val value: String) {

    /**
     * 出发
     */
    DEPARTURE("DEPARTURE"),

    /**
     * 抵达
     */
    ARRIVAL("ARRIVAL");

    companion object
}
