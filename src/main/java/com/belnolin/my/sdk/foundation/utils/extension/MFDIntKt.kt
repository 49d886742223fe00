/*
 * Makes a color list in which the pressed state gets the same RGB at alpha 235 and all other
 * states keep the original color.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.content.res.ColorStateList
import android.graphics.Color

fun Int.asColorStateList(): ColorStateList? {
    return try {
        Color.alpha(this)
        val newColor = Color.argb(235, Color.red(this), Color.green(this), Color.blue(this))
        val colors = intArrayOf(newColor, this)
        // Pressed must come first because the empty state set matches everything and the first
        // match wins.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(),
        )
        ColorStateList(states, colors)
    } catch (e: Exception) {
        e.toLog("Int.asColorStateList")
        null
    }
}
