package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * Like the sibling enums, callers read the value property directly.
 */
enum class PreferenceKeyBluebirdGeneralEnum(val value: String) {
  BLUEBIRD_GENERAL_PREFERENCES_KEY("BluebirdGeneralPreferences"),
  TRIP_UPGRADE_POPUP_SHOWN_ORDER_IDS("TripUpgradePopupShownOrderIds")
}
