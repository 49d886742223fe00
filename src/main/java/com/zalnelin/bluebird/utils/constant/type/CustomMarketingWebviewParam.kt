/*
 * Holds nine marketing webview parameter names. Session id and app version each have two
 * spellings, the second kept under SESSION_ID_2_CT and APP_VERSION_2_CT.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class CustomMarketingWebviewParam(val param: String) {
    SESSION_ID_CT("Session ID/CT Session ID"),
    SESSION_ID_2_CT("CT Session ID"),
    APP_VERSION_CT("App version"),
    APP_VERSION_2_CT("CT App version"),
    GENDER_CT("Gender"),
    LATITUDE_CT("Latitude"),
    LONGITUDE_CT("Longitude"),
    URL_CT("URL"),
    SOURCE_CT("Source")
}
