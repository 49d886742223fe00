// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: what the
// bundled compose tagging (io.evdezo.compose, io.evdezo.compose2) calls, written from its callers.
package io.evdezo.button

import android.app.Activity

/** The size of the activity's window, in pixels. */
class ScreenProps {
    var width = 0
        private set
    var height = 0
        private set

    fun measure(activity: Activity): ScreenProps = apply {
        val view = activity.window.decorView
        width = view.width.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels
        height = view.height.takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels
    }
}
