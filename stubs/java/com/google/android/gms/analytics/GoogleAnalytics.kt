// Stand-in for the legacy Google Analytics client (com.google.android.gms.analytics, from
// play-services-analytics-impl, which Maven Central does not serve). An analytics service is not
// rebuilt: trackers keep the parameters set on them and the hits sent, in memory.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor() {

    fun newTracker(configResId: Int): Tracker = Tracker(configResId)

    companion object {
        private val instance = GoogleAnalytics()

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics = instance
    }
}
