/*
 * Maps each analytics parameter constant to the literal key string read through param. Entries are
 * grouped by their name suffix, and several strings repeat or differ only in letter case, so a key
 * string alone does not always identify one constant.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class GeneralParam(val param: String) {

    RESPONSE_CODE_GA("response_code"), PICK_UP_LOCATION_NAME_CT("Pick Up Location Name"), PICK_UP_LOCATION_LATLONG_CT("Pick Up Location LatLong"), DROP_OFF_LOCATION_NAME_CT("Drop Off Location Name"), DROP_OFF_LOCATION_LATLONG_CT(
        "Drop Off Location LatLong"
    ),
    BIN_NUMBER_CT("Bin Number"), SESSION_ID_CT("Session id"), USER_ID_CT("User id"), CUSTOMER_ID_AF("af_customer_user_id"), SESSION_ID_GR("session_id")

    , USER_ID_GR("user_id"), CUSTOMER_ID_GR("BBID"), CUSTOMER_EMAIL_GR("Email"), CUSTOMER_PHONE_NUMBER_GR("phone_number"), DEVICE_TIME_GR(
        "device_time"
    ),
    /**
     * String comparison is case-sensitive, so TIMESTAMP_1_GR to TIMESTAMP_4_GR are four distinct
     * keys differing only in case and underscores; TIMESTAMP_SM below repeats TIMESTAMP_4_GR's
     * value.
     */
    ORDER_ID_GR("order_id"), CATEGORY_GR("Category"), TIMESTAMP_1_GR("Time_Stamp"), TIMESTAMP_2_GR("time_stamp"), TIMESTAMP_3_GR("Timestamp"), TIMESTAMP_4_GR("timestamp"), BOOKING_TYPE_GR("booking_type"), SERVICE_TYPE_GR(
        "service_type"
    ),
    SERVICE_TYPE2_GR("Service_Type"), PRODUCT_TYPE_GR("product_type"), STATUS_GR("Status"), INPUT_CODE_GR("input_code"), TYPE_GR("Type"), LATLONG_GR(
        "latitude-longitude"
    ),
    REASON_GR("reason"), GA_SESSION_ID("ga_session_id"), FAVORITE_LOCATION_NAME("favorite_location_name"), APP_VERSION("app_version"), OS_VERSION("OS"), LANGUAGE_GA("language"), ENTRY_POINT_GA(
        "entry_point"
    ),
    /**
     * LANGUAGE_SM below repeats LANGUAGE_GA's string, and BBID_SM's lower-case "bbid" differs from
     * CUSTOMER_ID_GR's "BBID".
     */
    ERROR_MESSAGE_GR("error_message"), FROM_PAGE_GA("from_page"), SCREEN_NAME_GR("screen_name"), PRICE_GR("price")
    , BBID_SM("bbid"), TIMESTAMP_SM("timestamp"), LANGUAGE_SM("language"), CITY_SM("city")
}
