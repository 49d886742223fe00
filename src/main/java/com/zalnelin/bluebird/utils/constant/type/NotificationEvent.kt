/*
 * Names the analytics events for the promo notification screen and its device-service and
 * promotion-off bottom sheets, each carrying the exact event string.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class NotificationEvent(val eventName: String){
    MENU_CLICKED_CT("Promo Notifikasi Clicked"),
    SCREEN_CT("Promo Notifikasi Shown"),

    /**
     * The shown, enable and later events describe one bottom sheet; the switch-off trio that
     * follows does the same for another.
     */
    SERVICE_OFF_BS_CT("Bottom sheet Device Service Shown"),
    SERVICE_OFF_BS_ENABLE_CT("Bottom Sheet Device Service Enable Clicked"),
    SERVICE_OFF_BS_LATER_CT("Bottom Sheet Device Service Later Clicked"),
    SWITCH_OFF_BS_CT("Bottom Sheet Promosi Off Shown"),
    SWITCH_OFF_BS_CONFIRM_CT("Bottom Sheet Promosi Off Confirmed"),
    SWITCH_OFF_BS_CANCEL_CT("Bottom Sheet Promosi Off Cancelled"),
    SERVICE_OFF_ITEM_CLICKED_CT("Device Service Layanan Clicked"),
    ITEM_SWITCH_CT("Toggle Promosi Clicked"),
}
