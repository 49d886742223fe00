/*
 * Holds fragment arguments decoded from the JSON string.
 */
package com.belnolin.my.carpool_web

data class MCWParams(
    val payload: String = ""
)
