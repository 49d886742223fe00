/*
 * Copies an edit-field model onto an EditText: its enabled state, visibility, text, and hint, each
 * with its color. Returns Unit when the field is read-only or after a logged exception, and null
 * otherwise.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.text.InputType
import android.view.View
import android.widget.EditText

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI

fun EditText.applyUI(editText: MFDEditTextUI): Unit? {
    return try {
        this.isEnabled = editText.isEnable
        this.visibility = if (!editText.isVisible) View.GONE else View.VISIBLE
        this.setText(editText.text.text)
        editText.text.color.toColorInt().asColorStateList()?.let { this.setTextColor(it) }
        this.hint = editText.placeholder.text
        editText.placeholder.color.toColorInt().asColorStateList()?.let { this.setHintTextColor(it) }
        editText.isReadOnly.takeIf { it }?.let {
            // Reads the isEnabled value set above from the model, so that assignment must stay
            // first.
            inputType = if (isEnabled) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
            keyListener = null
            isFocusable = false
        }
    } catch (e: Exception) {
        e.toLog("EditText.applyUI")
    }
}
