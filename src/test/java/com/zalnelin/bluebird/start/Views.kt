package com.zalnelin.bluebird.start

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Finds fragments and views on the screens that the job tests run, and taps them as a user does. */
object Views {
    /** Runs the main looper a frame ahead: layout passes and short delays run as on a device. */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** AppHost.await with the clock moving a frame each round (lists lay out their rows on a frame). */
    fun <T> await(value: () -> T?): T = AppHost.await { frame(); value() }

    /** The first fragment of [type] under [manager], however deep (pages, sheets and their content). */
    fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? = manager.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type)
    }

    /** [view] and every view under it. */
    fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Clicks the row under [root] that shows [text]: the first clickable view of the smallest view
     * around the text that holds one (row layouts may keep the clickable container beside the text).
     */
    fun tap(root: View, text: String) {
        var around: View? = await { all(root).firstOrNull { it is TextView && it.text.toString() == text } }
        while (around != null && all(around).none { it.hasOnClickListeners() }) around = around.parent as? View
        all(around!!).first { it.hasOnClickListeners() }.performClick()
        frame()
    }

    /**
     * Touches the screen at the middle of [view], down then up, as a finger does: the touch goes to
     * whatever is drawn there (a view of 0 px, off screen or covered by another is not reached).
     */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        check(view.isShown && view.width > 0 && view.height > 0) { "not on the screen: $view" }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        check(x < view.rootView.width && y < view.rootView.height) { "below or beside the screen: $view at $x,$y" }
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        frame()
    }

    /** A finger drawn up by [dy] px from the middle of [view], as a rider scrolls a list or pulls up a sheet. */
    fun drag(view: View, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 30L, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 330, MotionEvent.ACTION_UP, x, y - dy, 0))
        frame()
    }

    /** The text [text] shown under [root], once it is laid out on the screen. */
    fun shown(root: View, text: String): View =
        await { all(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown && it.width > 0 && it.height > 0 } }

    /** Touches the text [text] shown under [root], once it is laid out on the screen. */
    fun touch(root: View, text: String) = touch(shown(root, text))

    /** Presses the device's back key, as Android sends it: down and up through [activity]. */
    fun back(activity: Activity) {
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        frame()
    }
}
