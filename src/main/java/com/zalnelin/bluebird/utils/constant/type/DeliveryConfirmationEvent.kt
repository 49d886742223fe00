/*
 * Names the delivery confirmation screen events: opening and closing the screen, and clicks on
 * back, pickup, recipient, detail, payment, purpose, promo, schedule and order.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class DeliveryConfirmationEvent(val eventName: String) {
    SCREEN_GA("delivery_confirmation_open"),
    /**
     * Leaving for another page is reported under the close event name.
     */
    NAVIGATION_ANOTHER_PAGE_GA("delivery_confirmation_close"),
    BACK_CLICKED_GA("delivery_confirmation_back_click"),
    PICKUP_CLICKED_GA("delivery_confirmation_pickup_click"),
    RECIPIENT_CLICKED_GA("delivery_confirmation_recipient_click"),
    SEE_DETAIL_CLICKED_GA("delivery_confirmation_see_detail_click"),
    PAYMENT_CLICKED_GA("delivery_confirmation_payment_click"),
    PURPOSE_CLICKED_GA("delivery_confirmation_purpose_click"),
    PROMO_CLICKED_GA("delivery_confirmation_promo_click"),
    SCHEDULE_CLICKED_GA("delivery_confirmation_schedule_click"),
    ORDER_CLICKED_GA("delivery_confirmation_order_click"),
}
