/*
 * Names the ride home screen's event strings. Several SM constants repeat a GA string in this enum
 * or reuse strings from SearchLocationEvent and RideConfirmationEvent.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class RideHomeEvent(val eventName: String) {
  RIDE_HOME_SCREEN_GA("ride_home_screen"),
  RIDE_SEARCH_LOCATION_GA("ride_search_location"),
  RIDE_PREVIOUS_ORDER_GA("ride_previous_order"),
  RIDE_SCHEDULE_LOCATION_GA("ride_schedule_location"),
  RIDE_CONFIRM_LOCATION_GA("ride_confirm_location"),
  RIDE_QUICK_ORDER_GA("click_quick_order"),
  LAUNCH_ORDER_SCREEN_GA("open_order_page"),
  ORDER_PAGE_OPEN_CT("Order Page Open"),
  CLICK_BANNER_CROSS_SELL_CT("Click banner of top bottom sheet"),
  TRY_BUTTON_CLICKED_CT("Click button coba sekarang"),
  RIDE_HOME_CLICK_FAVORITE_LOCATION("ride_home_click_favorite_location"),
  RIDE_HOME_SCREEN_SM("ride_home_screen"),
  RIDE_SEARCH_LOCATION_SM("ride_search_location"),
  RIDE_SCHEDULE_LOCATION_SM("ride_schedule_location"),
  /**
   * This string and the next one match SearchLocationEvent's PREVIOUS_DESTINATION_GA and
   * SAVED_LOCATION_SELECTED_GA.
   */
  PREVIOUS_DESTINATION_SM("ride_history_select"),
  SAVED_LOCATION_SELECTED_SM("ride_favorite_select"),
  RIDE_CONFIRMATION_ORDER_SM("ride_confirmation_order")
}
