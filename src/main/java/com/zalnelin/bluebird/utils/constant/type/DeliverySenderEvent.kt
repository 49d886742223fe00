/*
 * Lists delivery sender screen analytics events, each holding its event name string; the set
 * covers screen open and close plus back, location, package, guidelines, note, contact, delete and
 * continue clicks.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class DeliverySenderEvent(val eventName: String) {

    SCREEN_GA("delivery_sender_open"),
    NAVIGATION_ANOTHER_PAGE_GA("delivery_sender_close"),
    BACK_CLICKED_GA("delivery_sender_back_click"),
    LOCATION_CLICKED_GA("delivery_sender_location_click"),
    PACKAGE_SELECTED_GA("delivery_sender_package_click"),
    GUIDELINESS_CLICKED_GA("delivery_sender_guidlines_click"),
    NOTE_CLICKED_GA("delivery_sender_notes_click"),
    USE_MY_CONTACT_CLICKED_GA("delivery_sender_use_my_contact_click"),
    DELETE_SENDER_CLICKED_GA("delivery_sender_delete_click"),
    CONTINUTE_CLICKED_GA("delivery_sender_continue_click")

}
