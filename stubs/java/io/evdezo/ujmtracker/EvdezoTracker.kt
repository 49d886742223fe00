// Stand-in for the Hansel/Evdezo nudge SDK, which Maven Central does not serve: the hook through
// which the SDK's own events (nudge shown, clicked) reach the app's analytics.
package io.evdezo.ujmtracker

object EvdezoTracker {
    private val listeners = mutableListOf<(String, Map<String, Any?>?) -> Unit>()

    @JvmStatic
    fun registerListener(listener: (String, Map<String, Any?>?) -> Unit) {
        synchronized(listeners) { listeners += listener }
    }

    /** The SDK reports one of its events to every registered listener. */
    fun track(eventName: String, payload: Map<String, Any?>?) {
        synchronized(listeners) { listeners.toList() }.forEach { it(eventName, payload) }
    }
}
