// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: what the
// bundled compose tagging (io.evdezo.compose, io.evdezo.compose2) calls, written from its callers.
package io.evdezo.compose2

import android.graphics.RectF
import java.util.concurrent.ConcurrentHashMap

/** What the compose tagging shares: the visible tagged rects, the module and the UI bridge. */
object ComposeRegistry {
    /** Visible part of each tagged node, keyed "screen+tag". */
    val rects: MutableMap<String, RectF> = ConcurrentHashMap()

    /** The same rects, as the screen capture and element lookup read them. */
    val tagBounds: MutableMap<String, RectF> get() = rects

    @Volatile
    var module: ComposeModule? = null

    @Volatile
    var bridge: ComposeBridge? = null
}

/** The link from the compose UI to the module; present while a compose screen is tracked. */
class ComposeBridge

/** A transparent view over a tagged node, for a nudge to anchor to. */
class ComposeOverlay(context: android.content.Context) : android.view.View(context) {
    fun updateBounds(left: Float, top: Float, width: Int, height: Int) {
        x = left
        y = top
        layoutParams = android.view.ViewGroup.LayoutParams(width, height)
    }
}
