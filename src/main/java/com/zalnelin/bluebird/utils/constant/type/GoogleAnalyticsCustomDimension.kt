/*
 * Holds custom dimension key strings read through value; their spellings vary in case and must be
 * kept exactly.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class GoogleAnalyticsCustomDimension(val value: String) {
    SQUAD("squad"),
    APPLICATION_ID("application_id"),
    PAGE("page"),
    PREVIOUS_PAGE("previousPage"),
    BBID("BBID"),
    APP_LANGUAGE("app_language"),
    DATE_EVENT("date_event"),
    VARIANT("variant")
}
