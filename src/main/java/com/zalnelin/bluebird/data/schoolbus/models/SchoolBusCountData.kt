/*
 * Holds three integer counts with no behaviour beyond data-class equality and copying.
 */
package com.zalnelin.bluebird.data.schoolbus.models

data class SchoolBusCountData(
    val onTrip: Int,
    val cancel: Int,
    val notTrip: Int
)
