/*
 * Names the ride confirmation screen's event strings. Most are snake_case, but some are spaced,
 * capitalised phrases. Several strings are repeated under different constants, so an eventName
 * alone does not identify a single constant.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class RideConfirmationEvent(val eventName: String) {
  /**
   * Shares "ride_confirmation_landing" with RIDE_CONFIRMATION_LANDING_GA and
   * RIDE_CONFIRMATION_LANDING_SM.
   */
  LANDING_GA("ride_confirmation_landing"),
  EDIT_PICKUP_GA("ride_edit_pickup"),
  EDIT_DESTINATION_GA("ride_edit_destination"),
  ADD_PROMO_GA("ride_confirmation_promo"),
  SCHEDULE_CLICKED_GA("ride_confirmation_schedule_click"),
  SET_SCHEDULE_GA("ride_confirmation_set_schedule_click"),
  PAYMENT_CLICKED_GA("ride_payment_method_click"),
  PURPOSE_CLICKED_GA("ride_purpose_click"),
  SWIPE_UP_FLEET_LIST_GA("ride_fleet_list_swipe"),
  PRICE_CHANGE_GA("ride_price_change_open"),
  SCHEDULE_TIME_SET_GA("schedule_time"),
  /**
   * These four use spaced, capitalised phrases instead of snake_case, and must match exactly as
   * written.
   */
  PROMO_GB_ATF_CT("Promo GB ATF Code Apply Confirmation Order"),
  BANNER_FLEET_LIST_CT("Show Banner Cross Sell To Rent"),
  BANNER_FLEET_LIST_CLICK_CT("Click Banner Cross Sell To Rent"),
  BANNER_FLEET_LIST_SEEN_CT("Seen banner Cross Sell to Rent"),
  SHOW_ROUTE_INFORMATION_TOOLTIP("show_route_information_tooltip"),
  ROUTE_INFORMATION_BOTTOM_SHEET("route_information_bottom_sheet"),
  CLICKED_OKAY_BUTTON("clicked_okay_button"),
  CLICKED_CROSS_BUTTON_OR_ANYWHERE("clicked_cross_button_or_anywhere"),
  RIDE_CONFIRMATION_ORDER("ride_confirmation_order"),
  RIDE_CONFIRMATION_LANDING_GA("ride_confirmation_landing"),
  RIDE_VIEW_UPSELL_GA("ride_view_upsell"),
  RIDE_SELECT_FLEET_GROUP_TAB_GA("ride_select_fleet_group_tab"),
  VIEW_FLEET_LIST_SM("view_fleet_list"),
  /**
   * Holds the same string as RIDE_SELECT_FLEET_GROUP_TAB_GA.
   */
  RIDE_SELECT_FLEET_GROUP_TAB_SM("ride_select_fleet_group_tab"),
  RIDE_CONFIRMATION_LANDING_SM("ride_confirmation_landing")
}
