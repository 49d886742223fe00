/*
 * Extension helpers for a ViewPager2: they turn off its inner RecyclerView's overscroll effect,
 * advance pages on a background timer, and size the pager to its tallest page. The auto-scroll
 * keeps its Timer in a view tag, so a later call or a detach can cancel it. The height fix runs
 * 100 ms later so that pages have been laid out.
 */
package com.zalnelin.bluebird.utils.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalnelin.bluebird.R
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max

fun ViewPager2.removeOverScroll() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
}

fun ViewPager2.setAutoScrollBanner(itemCount: Int) {
    // One timer a pager: a new call ends the earlier one, and the pager leaving its window ends it.
    val earlierTimer = getTag(R.id.autoScrollTimer) as? Timer
    earlierTimer?.cancel()
    val timerTask = object : TimerTask() {
        override fun run() {
            // TimerTask runs off the main thread, so the page change is posted to the view's UI
            // thread.
            post {
                // Wraps to the first page after the last: with itemCount 3, page 2 goes to 0; an
                // itemCount of 0 throws.
                setCurrentItem((currentItem + 1) % itemCount)
            }
        }
    }
    val timer = Timer()
    setTag(R.id.autoScrollTimer, timer)
    // The first call adds the one listener; it ends whichever timer the pager holds then.
    if (earlierTimer == null) addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) = (v.getTag(R.id.autoScrollTimer) as Timer).cancel()
    })
    timer.schedule(timerTask, 4000, 4000)
}

fun ViewPager2.setHeightToMaxPage() {
    val recyclerView = (getChildAt(0) as? RecyclerView) ?: return
    val adapter = this.adapter ?: return

    postDelayed({
        var maxHeight = 0
        for (i in 0 until adapter.itemCount) {
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            // Only pages with a bound view holder are measured; the rest are skipped.
            val view = holder?.itemView ?: continue
            val width = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(width, height)
            maxHeight = max(maxHeight, view.measuredHeight)
        }

        if (maxHeight > 0) {
            layoutParams = layoutParams.apply {
                height = maxHeight
            }
            requestLayout()
        }
    }, 100)
}
