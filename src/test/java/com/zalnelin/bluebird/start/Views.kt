package com.zalnelin.bluebird.start

import android.os.Looper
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
}
