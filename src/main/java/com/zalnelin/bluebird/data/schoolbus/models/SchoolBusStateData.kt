/*
 * Holds five string labels, one for each manifest state, and each label defaults to empty.
 */
package com.zalnelin.bluebird.data.schoolbus.models

data class SchoolBusStateData(
        val active: String = "",
        val canceled: String = "",
        val inactive: String = "",
        val finish: String = "",
        val empty: String = ""
)
