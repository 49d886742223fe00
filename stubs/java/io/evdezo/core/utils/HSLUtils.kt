// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: what the
// bundled compose tagging (io.evdezo.compose, io.evdezo.compose2) calls, written from its callers.
package io.evdezo.core.utils

import android.content.res.Resources
import kotlin.math.roundToInt

object HSLUtils {
    /** Screen pixels to density-independent pixels. */
    @JvmStatic
    fun pxToDp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()
}
