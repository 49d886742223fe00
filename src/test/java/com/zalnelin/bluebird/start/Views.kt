package com.zalnelin.bluebird.start

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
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
     * Touches the screen at the middle of [view] (or [across] its width), down then up, as a finger does: the
     * touch goes to whatever is drawn there (a view of 0 px, off screen or covered by another is not reached);
     * [topmost]: in the topmost window that takes it, as a phone sends it (see [window]), else in [view]'s own window.
     */
    fun touch(view: View, across: Float = 0.5f, topmost: Boolean = false) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        check(view.isShown && view.width > 0 && view.height > 0) { "not on the screen: $view" }
        check(at[0] + view.width * across < view.rootView.width && at[1] + view.height / 2f < view.rootView.height) { "below or beside the screen: $view at ${at.toList()}" }
        view.getLocationOnScreen(at)
        val x = at[0] + view.width * across
        val y = at[1] + view.height / 2f
        val (root, origin) = if (topmost) window(x, y) else view.rootView to IntArray(2).also(view.rootView::getLocationOnScreen)
        // a finger's down puts the screen in touch mode, as the window's ViewRootImpl does (buttons no longer take focus)
        if (topmost) ReflectionHelpers.callInstanceMethod<Boolean>(root.viewRootImpl, "ensureTouchMode", ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - origin[0], y - origin[1], 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x - origin[0], y - origin[1], 0))
        frame()
    }

    /** The shown windows' roots, topmost first, with their flags. */
    private fun windows() = WindowManagerGlobal.getInstance().windowViews.reversed().filter { it.visibility == View.VISIBLE }
        .map { it to (it.layoutParams as WindowManager.LayoutParams).flags }

    /**
     * The window that a finger at the screen point [x], [y] reaches, with its place on the screen, as Android picks it: the topmost
     * touchable one; a touch-modal window takes every touch, one that is not (not focusable, or not touch modal) only those within it.
     */
    private fun window(x: Float, y: Float): Pair<View, IntArray> = windows().map { (root, flags) -> Triple(root, flags, IntArray(2).also(root::getLocationOnScreen)) }
        .first { (root, flags, at) -> flags and FLAG_NOT_TOUCHABLE == 0 && (flags and (FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCH_MODAL) == 0 ||
            x >= at[0] && y >= at[1] && x < at[0] + root.width && y < at[1] + root.height) }.let { (root, _, at) -> root to at }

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

    /** Presses the device's back key: down and up through [activity], or ([topmost]) as Android sends it, to the focused window, the topmost focusable one. */
    fun back(activity: Activity, topmost: Boolean = false) {
        val root = if (topmost) windows().first { (_, flags) -> flags and FLAG_NOT_FOCUSABLE == 0 }.first else null
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { KeyEvent(it, KeyEvent.KEYCODE_BACK).let { e -> root?.dispatchKeyEvent(e) ?: activity.dispatchKeyEvent(e) } }
        frame()
    }
}
