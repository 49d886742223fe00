// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: what the
// bundled compose tagging (io.evdezo.compose, io.evdezo.compose2) calls, written from its callers.
package io.evdezo.runtime

import io.evdezo.compose2.ComposeBridge
import io.evdezo.compose2.ComposeRegistry
import io.evdezo.core.module.IMessageBroker

/**
 * The SDK core as the compose tagging sees it: whether tags go out at once ([directMode]) or are
 * cached and flushed, and the start of compose tracking, which flushes what was cached and sends
 * the tags at once from then on.
 */
class EvdezoCore {
    var eventPublisher: IMessageBroker? = null
    private val flushListeners = mutableListOf<() -> Unit>()

    @Synchronized
    fun addFlushListener(listener: () -> Unit) {
        flushListeners += listener
    }

    fun startComposeTracking() {
        if (ComposeRegistry.bridge == null) ComposeRegistry.bridge = ComposeBridge()
        // Tracking on, tags go out as their nodes are placed: only those placed before it were cached.
        directMode = true
        synchronized(this) { flushListeners.toList() }.forEach { it() }
    }

    companion object {
        @JvmStatic
        val core = EvdezoCore()

        @Volatile
        @JvmStatic
        var directMode = false
    }
}
