/*
 * Enumerates analytics parameter keys: each constant holds the exact key string in param, grouped
 * under CleverTap, APPSFLYER and FIREBASE comments. CT keys are spaced words, while the later keys
 * are single words or joined with underscores.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OrderParam(val param: String) {
    SERVICE_TYPE_ID_CT("Service Type ID"),
    SERVICE_TYPE_CT("Service Type"),
    BOOKING_TYPE_CT("Booking Type"),
    FARE_TYPE_CT("Fare Type"),
    PAYMENT_METHOD_CT("Payment Method"),
    ESTIMATED_FARE_CT("Estimated Fare"),
    ORDER_ID_CT("Order ID"),
    /**
     * ORDER_ID_CT and ORDER_ID_2_CT differ only in the case of id. The PAYMENT_TYPE and
     * PAYMENT_CATEGORY pairs below do the same, so each pair is two distinct keys to any exact
     * string match.
     */
    ORDER_ID_2_CT("Order id"),
    PROMOTION_CODE_CT("Promo Code"),
    CITY_CT("City"),
    PICK_UP_LOCATION_NAME_CT("Pick Up Location Name"),
    PICK_UP_LOCATION_LATLONG_CT("Pick Up Location LatLong"),
    DROP_OFF_LOCATION_NAME_CT("Drop Off Location Name"),
    DROP_OFF_LOCATION_LATLONG_CT("Drop Off Location LatLong"),
    LAST_SERVICE_SEARCHED_CT("Last Service Searched"),
    CAR_TYPE_1_CT("Car Type"),
    LAST_SERVICE_USED_CT("Last Service Used"),
    PAYMENT_TYPE_CT("Payment Type"),
    PAYMENT_TYPE_2_CT("Payment type"),
    PAYMENT_CATEGORY_CT("Payment Category"),
    PAYMENT_CATEGORY_2_CT("Payment category"),

    //APPSFLYER
    PRICE_AF("af_price"),
    PAYMENT_METHOD_TYPE_AF("payment_method_type"),
    ORDER_ID_AF("af_order_id"),

    //FIREBASE
    ORDER_ID_GA("order_ID"),
    EST_MAX_GA("est_max"),
    EST_MIN_GA("est_min"),
    PAYMENT_TYPE_GA("payment_type"),
    PAYMENT_CATEGORY_GA("payment_category"),
    PAYMENT_METHOD_GA("payment_method"),
    SERVICE_TYPE_ID_GA("service_type_id"),
    DRIVER_NAME_GA("driver_name"),
    CAR_NUMBER_GA("car_number"),
    CAR_TYPE_NAME_GA("car_type_name"),
    RATING_DRIVER_GA("rating_driver"),
    TIP_DRIVER_GA("tip_driver"),
    PICKUP_TIME_GA("pick_up_time"),
    NEW_PICKUP_TIME_GA("new_pick_up_time"),
    SUBSCRIPTION_CODE_GA("subscription_code"),
    SENT_TIME_GA("sent_time"),
    NOTIF_ID_GA("notif_id"),
    TITLE_NOTIF_GA("title_notif"),
    ORDER_STATE_GA("order_state"),

    PICKUP_LATITUDE_GA("pickup_latitude"),
    PICKUP_LONGITUDE_GA("pickup_longitude"),
    DROPOFF_LATITUDE_GA("dropoff_latitude"),
    DROPOFF_LONGITUDE_GA("dropoff_longitude"),

    PICKUP_DATE_GA("pickup_date"),
    /**
     * Its key pickup_time differs from PICKUP_TIME_GA's pick_up_time by one underscore.
     */
    PICKUP_TIME_SM("pickup_time"),

    /**
     * Payment_method starts with a capital, so it is a separate key from PAYMENT_METHOD_GA's
     * payment_method.
     */
    PAYMENT_METHOD_GR("Payment_method"),
    SUBS_PRICE_GR("Subs_price"),
    SUBS_PACKAGE_GR("Subs_package"),

    PROMO_CODE_GR("promo_code"),
    CAR_TYPE_GR("car_type"),
    TOTAL_PRICE_GR("total_price"),
    DURATION_TYPE_GR("duration_type"),
    DURATION_VALUE_GR("duration_value"),
    RENTAL_AREA_GR("rental_area"),

    /**
     * Both retry constants send bare keys, cycle and retry, without the RETRY_ prefix in their
     * names.
     */
    RETRY_CYCLE_GA("cycle"),
    RETRY_COUNT_GA("retry"),

    TITLE_GA("title"),
    SUBTITLE_GA("subtitle")

}
