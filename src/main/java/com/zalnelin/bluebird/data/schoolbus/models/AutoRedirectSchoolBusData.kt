/*
 * Immutable value holder pairing an optional position with four required Int values.
 */
package com.zalnelin.bluebird.data.schoolbus.models

data class AutoRedirectSchoolBusData(
    val position: Int?,
    val onTrip: Int,
    val onCanceled: Int,
    val notOnTrip: Int,
    val onFinish: Int
)
