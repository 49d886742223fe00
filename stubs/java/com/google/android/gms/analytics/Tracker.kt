// Part of the legacy Google Analytics stand-in (see GoogleAnalytics.kt).
package com.google.android.gms.analytics

class Tracker internal constructor(val configResId: Int) {
    private val params = mutableMapOf<String, String>()

    /** The hits sent so far, each with the tracker's parameters at the time it was sent. */
    val sentHits = mutableListOf<Map<String, String>>()

    fun set(key: String, value: String) {
        params[key] = value
    }

    fun get(key: String): String? = params[key]

    fun send(hit: Map<String, String>) {
        sentHits.add(params + hit)
    }
}
