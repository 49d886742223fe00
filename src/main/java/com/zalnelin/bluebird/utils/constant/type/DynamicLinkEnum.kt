/*
 * Pairs each dynamic link kind with a short type key and the link text kept for it.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class DynamicLinkEnum(val type: String, val link: String) {

    PLAYSTORE_APP("playstoreApp", "market://details?id="),
    PLAYSTORE_URL("playstoreUrl", "https://play.google.com/store/apps/details?id="),
    ISAKU_APP("isakuApp", "isaku://com.isaku.app/"),
    UNKNOWN("unknown", ""),
    BLUEBIRD_PROMO("bluebirdPromo", "https://www.company.example/promo/")

}
