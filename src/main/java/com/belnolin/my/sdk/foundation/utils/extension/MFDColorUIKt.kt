/*
 * Parses the model's hex string into a color int, logging and returning black on failure.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.graphics.Color

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColorUI

fun MFDColorUI.toColorInt(): Int {
    return try {
        Color.parseColor(hex)
    } catch (e: Exception) {
        e.toLog("MFDColorUI.toColorInt")
        Color.BLACK
    }
}
