/*
 * Classifies incoming links by substring, equality or prefix checks on their string form.
 */
package com.zalnelin.bluebird.utils.appsflyer

import android.net.Uri

class AppsFlyerDeepLink {

    /**
     * A null uri turns into "null", which matches none of the checks.
     */
    fun isDeepLinkAppsflyer(uri: Uri?) = uri.toString().contains("app.onelink.example/AbC1") ||
            uri.toString().contains("brand.onelink.example/XyZ2") ||
            uri.toString().contains("link.app.example")

    fun isURIFromAppsflyer(uri: String?) = uri == "mybb"

    /**
     * Every https link also starts with "http", so the first check decides.
     */
    fun isDeepLinkContaintUrl(uri: Uri?) = uri.toString().startsWith("http") ||
            uri.toString().startsWith("https")

    companion object
}
