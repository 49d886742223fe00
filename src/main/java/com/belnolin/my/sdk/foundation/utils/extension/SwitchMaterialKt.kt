/*
 * Copies an MFDToggleUI model's enabled, visibility and checked state onto a SwitchMaterial, using
 * GONE when hidden and logging any exception instead of rethrowing it.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.view.View
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleUI
import com.google.android.material.switchmaterial.SwitchMaterial

fun SwitchMaterial.applyUI(toggle: MFDToggleUI) = try {
    isEnabled = toggle.isEnable
    visibility = if (toggle.isVisible) View.VISIBLE else View.GONE
    isChecked = toggle.checked
} catch (e: Exception) {
    e.toLog("SwitchMaterial.applyUI")
}
