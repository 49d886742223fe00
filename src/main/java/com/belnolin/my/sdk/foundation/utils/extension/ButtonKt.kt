/*
 * Copies a button model onto an Android Button: its enabled state, visibility, text, a text color
 * with a pressed variant, and a background built by asGradientDrawable. Both functions return Unit
 * when a background was applied and null when the model yields no drawable. They also return Unit
 * after a logged exception.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.view.View
import android.widget.Button

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI

fun Button.applyUI(button: MFDButtonUI): Unit? {
    return try {
        this.isEnabled = button.isEnable
        this.visibility = if (!button.isVisible) View.GONE else View.VISIBLE
        this.text = button.text.text
        button.text.color.toColorInt().asColorStateList()?.let { this.setTextColor(it) }
        // Must run before asGradientDrawable so that the background fill uses the pressed-state
        // color list.
        button.rippleEffect = true

        val drawable = button.asGradientDrawable()
        if (drawable != null) {
            background = drawable
            Unit
        } else {
            null
        }
    } catch (e: Exception) {
        e.toLog("Button.applyUI")
    }
}

fun Button.applyButtonUI(ui: MFDButtonUI?): Unit? {
    return try {
        if (ui != null) {
            this.isEnabled = ui.isEnable
            this.visibility = if (!ui.isVisible) View.GONE else View.VISIBLE
            this.text = ui.text.text
            ui.text.color.toColorInt().asColorStateList()?.let { this.setTextColor(it) }
            ui.rippleEffect = true

            val drawable = ui.asGradientDrawable()
            if (drawable != null) {
                background = drawable
                Unit
            } else {
                null
            }
        } else {
            // A null model hides the button and still counts as applied.
            this.visibility = View.GONE
            Unit
        }
    } catch (e: Exception) {
        e.toLog("Button.applyUI")
    }
}
