/*
 * Holds parameter key strings for ride confirmation events.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class RideConfirmationParam(val param: String) {
  /**
   * The GR pickup and drop-off keys are plain names, while the CT variants add _latlong or _name
   * suffixes to the same base words.
   */
  PICKUP_LOCATION_GR("pickup_location"),
  DROP_OFF_LOCATION_GR("dropoff_location"),
  PICKUP_LOCATION_LATLNG_CT("pickup_location_latlong"),
  DROP_OFF_LOCATION_LATLNG_CT("dropoff_location_latlong"),
  PICKUP_LOCATION_NAME_CT("pickup_location_name"),
  DROP_OFF_LOCATION_NAME_CT("dropoff_location_name"),
  BB_ARGO_MIN_GA("bluebird_argo_min"),
  BB_ARGO_MAX_GA("bluebird_argo_max"),
  BB_FIXED_GA("bluebird_fixed_price"),
  SB_FIXED_GA("silverbird_fixed_price"),
  SB_ARGO_MIN_GA("silverbird_argo_min"),
  SB_ARGO_MAX_GA("silverbird_argo_max"),
  GB_PRICE_GA("gb_now_price"),
  /**
   * Shares "schedule_time" with RideConfirmationEvent.SCHEDULE_TIME_SET_GA, which is an event name
   * rather than a parameter key.
   */
  SCHEDULE_TIME_SET_GA("schedule_time"),
  PAYMENT_METHOD("payment_method"),
  PROMOTION_CODE("promotion_code"),
  BB_PRICE_STATE_GA("price_state"),
  FLEET_GROUP_GA("fleet_group")
}
