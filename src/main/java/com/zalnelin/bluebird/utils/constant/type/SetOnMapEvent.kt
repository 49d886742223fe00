/*
 * Holds analytics event names for setting a location on a map; CONFIRM_LOCATION_GA and
 * CONFIRM_LOCATION_SM carry the same name string.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class SetOnMapEvent(val eventName: String) {

    EDIT_LOCATION_DETAIL_GA(
        "ride_edit_details"
    ),
    EDIT_LOCATION_DETAILS_SAVE_GA(
        "ride_details_save"
    ),
    CONFIRM_LOCATION_GA(
        "ride_confirm_destination_detail"
    ),
    CONFIRM_LOCATION_SM(
        "ride_confirm_destination_detail"
    )
}
