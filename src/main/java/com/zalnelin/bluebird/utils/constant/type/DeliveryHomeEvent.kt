/*
 * Lists delivery home screen analytics events, each carrying its exact event name string in
 * eventName.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class DeliveryHomeEvent(val eventName: String) {

    HOME_SCREEN_GA("delivery_location_open"),
    NAVIGATION_ANOTHER_PAGE_GA("delivery_location_close"),
    SEARCH_LOCATION_CLICKED_GA("delivery_search_location_click"),
    GUIDELINESS_CLICKED_GA("delivery_guidlines_click"),
    SCHEDULE_CLICKED_GA("delivery_schedule_click")

}
