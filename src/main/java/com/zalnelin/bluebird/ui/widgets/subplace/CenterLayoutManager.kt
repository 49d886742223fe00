/*
 * Provides a linear layout manager whose smooth scrolls bring the target item to the middle of the
 * list rather than to the nearest edge, moving at a speed tied to screen density.
 */
package com.zalnelin.bluebird.ui.widgets.subplace

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {

        // Each smooth scroll builds a fresh scroller; the state argument is unused and only the
        // position becomes the target.
        val scroller = CenterSmoothScroller(recyclerView.context)
            .apply {
                targetPosition = position
            }

        startSmoothScroll(scroller)
    }


    // Scrolls so that the target view ends up centered in the RecyclerView.
    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
            snapPreference: Int): Int {
            // The result is the distance from the view's center to the box's center, and
            // snapPreference is ignored; for a box 0..1000 and a view 100..300, 0 + 500 - (100 +
            // 100) = 300, which moves the view's center to 500.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This is milliseconds per pixel; at 480 dpi it is 150 / 480 = 0.3125 ms, so a 1000 px
            // scroll takes about 312 ms.
            return 150f / displayMetrics.densityDpi
        }
    }

    companion object
}
