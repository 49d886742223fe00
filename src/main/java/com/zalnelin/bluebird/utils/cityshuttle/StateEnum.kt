/*
 * Distinguishes two states, departure and return, and carries no data.
 */
package com.zalnelin.bluebird.utils.cityshuttle

enum class StateEnum {
    DEPARTURE, RETURN
}
