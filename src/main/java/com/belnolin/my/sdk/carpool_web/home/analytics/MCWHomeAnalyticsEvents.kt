/*
 * Defines a closed set of home-screen analytics event types, each a data class carrying its own
 * fields, so a when over them can be exhaustive.
 */
package com.belnolin.my.sdk.carpool_web.home.analytics

sealed class MCWHomeAnalyticsEvents {
    data class LoadSuccess(val url: String, val loadTimeMs: Long): MCWHomeAnalyticsEvents()
    data class LoadError(val url: String, val errorCode: String, val errorMessage: String) : MCWHomeAnalyticsEvents()

    data class BackClick(val sessionDurationMs: Long) : MCWHomeAnalyticsEvents()
    data class RetryClick(val errorCode: String, val hasConfig: Boolean): MCWHomeAnalyticsEvents()

    /**
     * The optional fields default to null, so a successful fetch can be built from success = true
     * alone.
     */
    data class ConfigFetch(
        val success: Boolean,
        val errorCode: String? = null,
        val errorMessage: String? = null,
        val responseTimeMs: Long? = null
    ) : MCWHomeAnalyticsEvents()

    data class PageInit(val payload: String) : MCWHomeAnalyticsEvents() {
        companion object
    }

    companion object
}
