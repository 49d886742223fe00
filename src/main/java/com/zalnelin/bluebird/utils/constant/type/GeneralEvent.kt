/*
 * Maps pickup, drop-off, subscription page and push notification click events to title-case event
 * names.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class GeneralEvent(val eventName: String) {

    PICK_UP_SELECT_CT("Pickup Select"),
    DROP_OFF_SELECT_CT("Drop Off Select"),
    SUBSCRIPTION_PAGE_OPENED_CT("Subscription Page Open"),
    LOYATY_PHASE3_PUSH_NOTIF_CLICKED_CT("Street Hailing Push Notif Click")

}
