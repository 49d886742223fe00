/*
 * Lists the school bus states, each with its status number, the string it shows and its icon. The
 * enum has no lookup by number, so turning a status number into a state happens outside it. The
 * trip itself runs through 1 to 9, and the extra states sit outside that run at 0 and 99.
 */
package com.zalnelin.bluebird.utils.constant.type

import com.zalnelin.bluebird.R

/**
 * A school bus trip's progress, in trip order, keyed by the tracking entries' statusId; the
 * finished states share their ids with SchoolBusTripStateEnum.
 */
enum class SchoolBusOrderStateEnum(val state: Int, val nameRes: Int, val drawableId: Int) {
    /**
     * SKIP takes 0, ahead of the trip states, although it is not a step of the trip.
     */
    SKIP(0, R.string.school_bus_order_state_skip, R.drawable.ic_school_bus_order_state_skip),
    ON_THE_WAY_TO_OTHER_PICKUP(1, R.string.school_bus_order_state_on_the_way_to_other_pickup, R.drawable.ic_school_bus_order_state_on_the_way_to_other_pickup),
    ON_THE_WAY_TO_PICKUP(2, R.string.school_bus_order_state_on_the_way_to_pickup, R.drawable.ic_school_bus_order_state_on_the_way_to_pickup),
    ARRIVED_AT_PICKUP(3, R.string.school_bus_order_state_arrived_at_pickup, R.drawable.ic_school_bus_order_state_arrived_at_pickup),
    ON_THE_WAY_TO_OTHER_STUDENT(4, R.string.school_bus_order_state_on_the_way_to_other_student, R.drawable.ic_school_bus_order_state_on_the_way_to_other_student),
    ON_THE_WAY_TO_SCHOOL(5, R.string.school_bus_order_state_on_the_way_to_school, R.drawable.ic_school_bus_order_state_on_the_way_to_school),
    /**
     * The two arrival states use title strings and plain drawables instead of the
     * school_bus_order_state_ names the others use.
     */
    ARRIVED_AT_SCHOOL(6, R.string.school_bus_has_arrived_at_school_title, R.drawable.arrived_at_school),
    STAND_BY_AT_SCHOOL(7, R.string.school_bus_order_state_stand_by_at_school, R.drawable.ic_school_bus_order_state_stand_by_at_school),
    ON_THE_WAY_TO_HOME(8, R.string.school_bus_order_state_on_the_way_to_home, R.drawable.ic_school_bus_order_state_on_the_way_to_home),
    ARRIVED_AT_HOME(9, R.string.school_bus_has_arrived_at_home_title, R.drawable.arrived_at_home),
    /**
     * Because 99 is far from 1 to 9, a range test over 1..9 leaves this state out.
     */
    NOT_STARTED_TRIP(99, R.string.school_bus_has_not_start_title, R.drawable.no_trip_school)
}
