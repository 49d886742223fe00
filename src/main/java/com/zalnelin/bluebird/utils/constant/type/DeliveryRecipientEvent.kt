/*
 * Lists delivery recipient screen analytics events, from opening and closing the screen to back,
 * location, contact, delete and continue clicks, each with its event name string.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class DeliveryRecipientEvent(val eventName: String) {

    SCREEN_GA("delivery_recipient_open"),
    NAVIGATION_ANOTHER_PAGE_GA("delivery_recipient_close"),
    BACK_CLICKED_GA("delivery_recipient_back_click"),
    LOCATION_CLICKED_GA("delivery_recipient_location_click"),
    USE_MY_CONTACT_CLICKED_GA("delivery_recipient_use_my_contact_click"),
    DELETE_SENDER_CLICKED_GA("delivery_recipient_delete_click"),
    CONTINUE_CLICKED_GA("delivery_recipient_continue_click")

}
