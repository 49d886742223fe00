/*
 * Sets an ImageView's visibility (gone when hidden) and its enabled state from the model, logging
 * rather than throwing on failure.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.view.View
import android.widget.ImageView

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI

fun ImageView.applyUI(data: MFDImageUI) {
    try {
        this.visibility = if (data.isVisible) View.VISIBLE else View.GONE
        this.isEnabled = data.isEnable
    } catch (e: Exception) {
        e.toLog("ImageView.applyUI")
    }
}
