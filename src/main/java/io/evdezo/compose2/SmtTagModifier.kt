package io.evdezo.compose2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import io.evdezo.compose.SmtCompose
import io.evdezo.compose.dispatchTagVisibility
import io.evdezo.runtime.EvdezoCore

/**
 * A [Modifier] that tags a composable with a [screenName] and [tag] for visibility tracking.
 *
 * In direct mode, delegates to [dispatchTagVisibility].
 *
 * Otherwise, stores the [LayoutCoordinates] in the [SmtCompose] cache and registers [flushCache]
 * as a flush listener the first time it is called.
 */
class SmtTagModifier(
    val screenName: String,
    val tag: String,
) : OnGloballyPositionedModifier {

    /**
     * Called after each layout pass that moves the node, so one tag may arrive many times.
     */
    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        if (EvdezoCore.directMode) {
            dispatchTagVisibility(screenName, tag, coordinates)
        } else {
            // Keyed by screen and tag, so a later position overwrites an earlier one and only the
            // latest is replayed.
            SmtCompose.cache[Pair(screenName, tag)] = coordinates
            // Registers the flush listener at most once, however many modifiers are cached.
            if (!SmtCompose.registered) {
                EvdezoCore.core.addFlushListener(::flushCache)
                SmtCompose.registered = true
            }
        }
    }

    companion object {
        /**
         * Replays all cached [LayoutCoordinates] entries through [dispatchTagVisibility].
         * If an entry's cached screen name is empty, the currently active screen name is substituted.
         */
        fun flushCache() {
            val activeScreen = SmtCompose.screenName
            // Reads the screen once so every empty-named entry maps to the same screen, and
            // iterates a copy of the cache.
            SmtCompose.cache.toMap().forEach { (key, coordinates) ->
                val screen = key.first.ifEmpty { activeScreen }
                dispatchTagVisibility(screen, key.second, coordinates)
            }
            // Cleared after replay, so the next flush sends only positions cached since this one.
            SmtCompose.cache.clear()
        }
    }
}
