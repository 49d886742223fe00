/*
 * Holds one schedule availability parameter name in CT and GA spellings.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ShuttleScheduleListParam(val param: String) {

    DATA_AVAILABILITY_CT("Schedule availabilty"),
    DATA_AVAILABILITY_GA("schedule_availabilty"),
}
