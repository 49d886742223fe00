/*
 * Lists four tracker names, each with its string held in value.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class TrackerTypeEnum(val value: String) {
    CLEVERTAP("CleverTap"),
    APPSFLYER("AppsFlyer"),
    GOOGLEANALYTICS("GoogleAnalytics"),
    SMARTECH("Smartech")

}
