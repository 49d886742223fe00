/*
 * Carries one analytics event where only category, action and label are required. Every other
 * field defaults to zero, false, an empty string or GA_UNKNOWN, so callers pass by name only the
 * fields they set, and the open class can be subclassed.
 */
package com.zalnelin.bluebird.utils.constant.type

open class GoogleAnalyticsEvent(
    val category: String,
    val action: String,
    val label: String,
    val value: Int = 0,
    val event: TrackerEventType = TrackerEventType.GA_UNKNOWN,
    val page: String = "",
    val previousPage: String = "",
    val reset: Boolean = false,
    val orderId: String = "",
    val services: String = "",
    val fare: String = "",
    val email: String = "",
    val phone: String = "",
    val checkbox: Boolean = false,
    val promoCode: String = "",
    val reason: String = "",
    val customEvent: String = ""
)
