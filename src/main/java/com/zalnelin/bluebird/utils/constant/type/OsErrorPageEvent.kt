/*
 * Lists event names as strings, each equal to its constant name lowercased with the _GA suffix
 * removed. Every entry except CLICK_COPY_ORDERID_GA has a string that begins with os_, so a new
 * entry following that rule needs only its name lowercased.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OsErrorPageEvent(val eventName: String) {
    OS_ERROR_PAGE_GA("os_error_page"),
    OS_ERROR_PAGE_CLICK_TRY_AGAIN_GA("os_error_page_click_try_again"),
    OS_VIEW_FAILED_LOAD_GA("os_view_failed_load"),
    OS_FAILED_LOAD_CLICK_REFRESH_GA("os_failed_load_click_refresh"),
    OS_PAY_NOW_GA("os_pay_now"),
    OS_LANDING_PAGE_GA("os_landing_page"),
    OS_SEE_DETAILS_LANDING_GA("os_see_details_landing"),
    CLICK_COPY_ORDERID_GA("click_copy_orderid"),
    OS_SUCCESS_PAYMENT_GA("os_success_payment"),
    OS_SUCCESS_PAYMENT_CLICK_OK_GA("os_success_payment_click_ok"),
    OS_FAILED_PAYMENT_GA("os_failed_payment"),
    OS_FAILED_PAYMENT_CLICK_CLOSE_GA("os_failed_payment_click_close"),
    OS_CLICK_REPROCESS_PAYMENT_GA("os_click_reprocess_payment")
}
