/*
 * Names the search location screen's event strings. Two of them are reused by RideHomeEvent
 * constants.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class SearchLocationEvent(val eventName: String) {
  SEARCH_LOCATION_BACK_GA("ride_search_back"),
  CHANGE_DETAIL_GA("ride_change_detail"),
  EZPAY_DESTINATION_GA("clicked_destination"),
  PREVIOUS_DESTINATION_GA("ride_history_select"),
  SAVED_LOCATION_SELECTED_GA("ride_favorite_select"),
  SAVED_LOCATION_GA("ride_set_favorite"),
  CONFIRM_LOCATION_GA("ride_location_confirm")
}
