/*
 * Names event parameter keys, each constant holding its key string in value, grouped by prefix
 * under the section comments. The string often differs from the identifier, as AF_COUNTRY_CODE
 * holds country_code, so code needing the key must read value; name, toString() and valueOf() all
 * work on the identifier instead.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class TrackerEventEnum(val value: String) {

    //Post Purchase - In App Event Parameter Key
    AF_COUNTRY_CODE("country_code"),
    AF_REGISTRATION_METHOD("af_registration_method"),
    AF_SUCCESS("af_success"),
    AF_CURRENCY("af_currency"),
    AF_CONTENT_TYPE("af_content_type"),
    AF_REVENUE("af_revenue"),
    /**
     * AF_DRIVER_ID, like AF_COUNTRY_CODE, has no af_ in its string, so the AF_ prefix does not
     * tell what value starts with.
     */
    AF_DRIVER_ID("driver_id"),
    AF_EVENT_START("af_event_start"),
    AF_EVENT_END("af_event_end"),
    AF_STARTING_CITY("af_starting_city"),
    AF_STARTING_REGION("af_starting_region"),
    AF_DESTINATION_CITY("af_destination_city"),
    AF_DESTINATION_REGION("af_destination_region"),
    AF_CUSTOMER_NAME("af_customer_name"),
    AF_CUSTOMER_EMAIL("af_customer_email"),
    AF_CUSTOMER_PHONE_NUMBER("af_customer_phone_number"),

    CT_CUSTOMER_PHONE_NUMBER("Phone Number"),
    CT_CUSTOMER_NAME("Name"),
    CT_FINAL_FARE("Final Fare"),
    CT_CANCELLATION_REASON("Cancellation Reason"),
    CT_DRIVER_RATING("Driver Rating"),
    CT_CITY_PROPERTIES("City"),
    CT_GENDER_PROPERTIES("Gender"),
    CT_DOB_PROPERTIES("DOB"),
    CT_DOMICILE_PROPERTIES("Domicile"),
    CT_OCCUPATION_PROPERTIES("Occupation"),
    CT_HOBBY_PROPERTIES("Hobby"),
    CT_PROMO_LIST_COUNT("Promo Count"),
    /**
     * Holds the same string as CT_CAMPAIGN_ID under the Subscription heading, so either constant
     * yields an identical key, and a search of entries by value meets this one first.
     */
    CT_PROMO_CAMPAIGN_ID("Campaign Id"),
    CT_PROMO_LIST_CAMPAIGN_ID("List Campaign Id"),
    CT_LAST_LIST_UPDATE("Last List Update"),
    CT_IS_CREDIT_CARD("Is Credit Card"),
    CT_IS_GOPAY("Is GoPay"),
    CT_IS_SHOPEEPAY("Is ShopeePay"),
    CT_IS_DANA("Is Dana"),
    CT_IS_ISAKU("Is iSaku"),
    CT_IS_TCASH("Is TCash"),
    CT_IS_TRIP_VOUCHER("Is Trip Voucher"),
    CT_IS_EVOUCHER("Is eVoucher"),
    CT_IS_ACTIVE_BOOKING("Is Active Booking"),
    CT_IS_ACTIVE_ADVANCE_BOOKING("Is Active Advance Booking"),

    //Subscription
    CT_CAMPAIGN_ID("Campaign Id"),


    //user properties subscription
    CT_SUBS_PACKAGE_ID("paket_subs_id"),
    CT_SUBS_PACKAGE_NAME("paket_subs"),
    CT_SUBS_PACKAGE_STATUS("status_subs"),


    /**
     * CT_TAXI_NUMB and CT_CODE sit outside any heading and their strings mix case and separators;
     * Kotlin string equality is case-sensitive, so value must be matched exactly.
     */
    CT_TAXI_NUMB("No_Taxi"),
    CT_CODE("code"),
    GA_LOGIN_TYPE("login_type"),
    GA_NAME("name"),
    GA_EMAIL("email"),
    GA_CUSTOMER_SERVICE("customer_service"),
    GA_ORDER_ID_NEW("order_id"),
    GA_LAST_ORDER_ID("last_order_id"),
    GA_LAST_ORDER_PICKUP_ADDRESS("pick_up_address"),
    GA_LAST_ORDER_DROPOFF_ADDRESS("drop_off_address"),
    GA_FEEDBACK("feedback"),
    GA_EZPAY_TOPUP_ALERT("top_up_alert"),
    GA_PAYMENT_METHOD("payment_method"),
    GA_EZPAY_TAXI_NUMBER("taxi_number"),
    GA_EZPAY_DESTINATION_SELECTED("destination_address"),
    GA_EZPAY_PASSCODE("passcode"),
    /**
     * Differs from GA_EZPAY_PASSCODE's passcode only by the capital P, so an ignoreCase comparison
     * of value treats the two as one key.
     */
    GA_EZPAY_PASSCODE2("Passcode"),
    GA_EZPAY_LIVE_TRACKING_SHARING("url_live_tracking"),
    GA_EZPAY_DRIVER_RATE("driver_rate"),
    GA_EZPAY_FEEDBACK_RATE("feedback_for_driver"),
    GA_EZPAY_TIP_VALUE("tip_value"),

    GA_MEMBER_ID("MemberId"),
    GA_MANIFEST_ID("ManifestId"),
    GA_MANIFEST_ITEM_DETAIL_ID("ManifestItemDetailId"),
    GA_MANIFEST_STATUS("ManifestStatus"),
    GA_PARENT_ID("ParentId"),
    /**
     * Repeats the string of GA_MANIFEST_ITEM_DETAIL_ID, so wherever only value is read the two
     * constants are interchangeable.
     */
    GA_ITEM_DETAIL_ID("ManifestItemDetailId"),
    GA_ABSENCE_DATE("absenceDate"),
    GA_SCHEDULE_TIME("schedule_time"),
    GA_FLEET_LIST_CAR_NAME("fleet_list"),
    GA_CANCEL_REASON("cancel_reason"),

    //Subscription
    GA_SUBS_PRICE("Price"),
    GA_SUBS_TRANSACTION_STATUS("Transaction_Status"),

    //Global Event Parameter
    GR_LANGUAGE("Language"),
    GR_SOURCE("Source"),
    GR_TIMESTAMP("Time_Stamp"),
    /**
     * Last entry, with no comma or semicolon after it, so appending a constant needs a comma added
     * here.
     */
    GR_PROMOTION_CODE("promo_code")
}
