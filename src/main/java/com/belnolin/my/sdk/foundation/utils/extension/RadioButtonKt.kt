/*
 * Copies an MFDRadioButtonUI model onto a RadioButton (enabled, visibility, label, text color,
 * background, checked state and data as tag), logging any exception instead of throwing.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RadioButton

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRadioButtonUI

fun android.widget.RadioButton.applyUI(radioButton: MFDRadioButtonUI) = try {
    isEnabled = radioButton.isEnable
    visibility = if (radioButton.isVisible) View.VISIBLE else View.GONE
    text = radioButton.text.text
    val c = radioButton.text.color.toColorInt().asColorStateList()
    c?.also {
        setTextColor(c)
    }
    // This is set on the caller's model before asGradientDrawable is called on it, and the flag
    // stays set afterwards.
    radioButton.rippleEffect = true
    val rippleDrawable: GradientDrawable? = radioButton.asGradientDrawable()
    rippleDrawable?.also {
        background = it
    }
    isChecked = radioButton.checked
    tag = radioButton.data
} catch (e: Exception) {
    e.toLog("RadioButton.applyUI")
}
