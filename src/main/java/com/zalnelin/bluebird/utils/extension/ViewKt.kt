/*
 * View and window helpers for layout. They convert dp to pixels and enable or disable whole view
 * trees. They change margins while keeping unnamed sides, and set status-bar icon color. They also
 * apply or report system-bar inset heights. Inset listeners use platform WindowInsets on API 30+
 * and WindowInsetsCompat below that. The compat path for reporting falls back to the system
 * dimension resources when an inset reads below 1.
 */
package com.zalnelin.bluebird.utils.extension

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children

/**
 * Convert DP to PX
 */
fun View.dp2px(dpValue: Int): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example, 10dp
    // at density 2.75 gives 27.5 + 0.5, which becomes 28.
    return (dpValue * scale + 0.5f).toInt()
}

fun View.dp2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

fun Context.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

fun Context.dp2px(dpValue: Float): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

fun View.setAllEnabled(enabled: Boolean) {
    isEnabled = enabled
    // Recurses into every descendant, so nested children change too.
    if (this is ViewGroup) children.forEach { child -> child.setAllEnabled(enabled) }
}

/**
 * Each default reads the current margin, so only the sides passed in change. Views whose params
 * are not MarginLayoutParams are left untouched.
 */
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        layoutParams = it
    }
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Dark status bar icons when isDark is true (for a light bar behind them), light icons otherwise.
 */
fun Window.setStatusBarIconColor(isDark: Boolean) {
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = isDark
}

/**
 * Mainly will adjust with StatusBar
 */
fun View.adjustSystemBar(window: Window?, statusBar: Boolean, navigationBar: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.setOnApplyWindowInsetsListener { _, insets ->
            try {
                val statusBarHeight = insets.getInsets(WindowInsets.Type.statusBars()).top
                val navigationBarHeight =
                    insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                val paddingTop = if (statusBar) statusBarHeight else 0
                val paddingBottom = if (navigationBar) navigationBarHeight else 0
                this.setPadding(
                    this.paddingLeft,
                    paddingTop,
                    this.paddingRight,
                    paddingBottom
                )
                window?.setStatusBarIconColor(true)
            } catch (e: Exception) { }

            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            try {
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val navigationBarHeight =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val paddingTop = if (statusBar) statusBarHeight else 0
                val paddingBottom = if (navigationBar) navigationBarHeight else 0
                this.setPadding(
                    this.paddingLeft,
                    paddingTop,
                    this.paddingRight,
                    paddingBottom
                )
                window?.setStatusBarIconColor(true)
            } catch (e: Exception) { }

            insets
        }
    }
}

fun View.getWindowInsetProperties(onApplyWindowInset: (statusBar: Int, navigationBar: Int) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Reports raw inset heights on every inset pass. A zero here is passed through as is.
        this.setOnApplyWindowInsetsListener { _, insets ->
            val statusBarHeight = insets.getInsets(WindowInsets.Type.statusBars()).top
            val navigationBarHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom

            onApplyWindowInset.invoke(statusBarHeight, navigationBarHeight)

            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            // Older devices may report no insets; fall back to the system dimensions
            val statusBar = if (statusBarHeight < 1)
                getLegacyStatusBarHeight()
            else
                statusBarHeight

            val navigationBar = if (navigationBarHeight < 1)
                getLegacyNavigationBarHeight()
            else
                navigationBarHeight

            onApplyWindowInset.invoke(statusBar, navigationBar)

            insets
        }
    }
}

/**
 * Returns 0 when the platform has no "status_bar_height" dimension (getIdentifier gives 0) or the
 * lookup throws.
 */
fun View.getLegacyStatusBarHeight(): Int {
    var result = 0
    try {
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
    } catch (e: Exception) { }
    return result
}

/**
 * Same lookup for "navigation_bar_height", with the same result of 0 when absent or on an
 * exception.
 */
fun View.getLegacyNavigationBarHeight(): Int {
    var result = 0
    try {
        val resourceId: Int =
            context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
    } catch (e: java.lang.Exception) { }
    return result
}
