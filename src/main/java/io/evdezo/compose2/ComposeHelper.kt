/*
 * Builds Compose element data from the bounds recorded in ComposeRegistry.tagBounds.
 * createHierarchy returns a root ComposeView node whose children carry each tag's bounds.
 * findElement looks up one tag's bounds, sizes an overlay to it and computes an anchor point. Both
 * methods read a copy of the registry map, return an empty or null result when no bridge is
 * passed, and log errors instead of throwing them.
 */
package io.evdezo.compose2

import android.content.Context
import android.util.Pair
import android.view.View
import io.evdezo.core.json.CoreJSONArray
import io.evdezo.core.json.CoreJSONObject
import io.evdezo.core.logger.HSLLogger
import io.evdezo.core.utils.HSLUtils

class ComposeHelper {

    /**
     * An exception inside the loop leaves the root without a children key, because the key is only
     * added after every child is built.
     */
    fun createHierarchy(bridge: ComposeBridge?, screenData: CoreJSONObject): CoreJSONObject {
        val rootObject = CoreJSONObject()
        if (bridge == null) {
            HSLLogger.e("Compose module is not initialized")
            return rootObject
        }

        try {
            val activity = screenData.optString("activity")
            rootObject.put("attr", screenData.optJSONObject("screen"))
            // Child eids follow the form "activity,tag", for example "Main,buy". The root gets
            // only the activity and a trailing comma.
            rootObject.put("eid", "$activity,")
            rootObject.put("type", "ComposeView")

            val children = CoreJSONArray()
            // toMap copies the entries, so changes to the registry during the loop do not affect
            // this iteration.
            val resolvedRecords = ComposeRegistry.tagBounds.toMap()

            HSLLogger.d("All compose tags:")
            for ((tag, rect) in resolvedRecords) {
                HSLLogger.d("$tag -> $rect")
                val child = CoreJSONObject()
                val childAttrs = CoreJSONObject()

                childAttrs.put("x", HSLUtils.pxToDp(rect.left))
                childAttrs.put("y", HSLUtils.pxToDp(rect.top))
                childAttrs.put("w", HSLUtils.pxToDp(rect.width()))
                childAttrs.put("h", HSLUtils.pxToDp(rect.height()))

                child.put("attr", childAttrs)
                child.put("eid", "$activity,$tag")
                // The tag itself is used as the child's type.
                child.put("type", tag)
                children.put(child)
            }
            rootObject.put("children", children)
        } catch (th: Throwable) {
            HSLLogger.printStackTraceMin(th, "Error in compose createHierarchy")
        }

        return rootObject
    }

    /**
     * Returns null when the bridge is null, when the eid is not a key in the registry, or when an
     * error occurs. The eid value is used unchanged as the lookup key.
     */
    fun findElement(
        context: Context,
        bridge: ComposeBridge?,
        data: CoreJSONObject
    ): Pair<ComposeOverlay, CoreJSONObject?>? {
        if (bridge == null) {
            HSLLogger.e("Compose module is not initialized")
            return null
        }

        try {
            val eid = data.optString("eid")
            val resolvedRecords = ComposeRegistry.tagBounds.toMap()
            val nodeRect = resolvedRecords[eid]

            if (nodeRect != null) {
                // RectF.intersect also shrinks nodeRect to its on-screen part when it overlaps, so
                // the bounds and anchors below use the clipped rect. The copied map shares the
                // same RectF objects, so the rect held in the registry changes too. If screenW or
                // screenH is missing, the screen is 0 by 0 and the element counts as not visible.
                val visible = nodeRect.intersect(
                    0f,
                    0f,
                    data.optInt("screenW").toFloat(),
                    data.optInt("screenH").toFloat()
                )

                val overlay = ComposeOverlay(context)
                if (visible) {
                    overlay.visibility = View.VISIBLE
                    overlay.updateBounds(
                        nodeRect.left,
                        nodeRect.top,
                        nodeRect.width().toInt(),
                        nodeRect.height().toInt()
                    )

                    val coordinates = CoreJSONObject()
                    // A missing or negative posX or posY anchors at the centre. For example, left
                    // 100 and width 200 give anchorPointX 200.
                    if (!(data.optDouble("posX") >= 0 && data.optDouble("posY") >= 0)) {
                        coordinates.put(
                            "anchorPointX",
                            nodeRect.left + nodeRect.width() / 2
                        )
                        coordinates.put(
                            "anchorPointY",
                            nodeRect.top + nodeRect.height() / 2
                        )
                    } else {
                        // posX and posY are percentages of the rect. For example, left 100, width
                        // 200 and posX 25 give anchorPointX 150.
                        coordinates.put(
                            "anchorPointX",
                            nodeRect.left + nodeRect.width() * data.optDouble("posX") / 100
                        )
                        coordinates.put(
                            "anchorPointY",
                            nodeRect.top + nodeRect.height() * data.optDouble("posY") / 100
                        )
                    }
                    return Pair(overlay, coordinates)
                } else {
                    // An off-screen element still returns an overlay, but it is hidden, has zero
                    // bounds and has its anchor at 0,0.
                    overlay.visibility = View.GONE
                    overlay.updateBounds(0f, 0f, 0, 0)

                    val coordinates = CoreJSONObject()
                    coordinates.put("anchorPointX", 0)
                    coordinates.put("anchorPointY", 0)
                    return Pair(overlay, coordinates)
                }
            }
        } catch (th: Throwable) {
            HSLLogger.printStackTraceMin(th, "Error in compose findElement")
        }
        return null
    }
}
