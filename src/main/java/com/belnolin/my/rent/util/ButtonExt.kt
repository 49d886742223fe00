package com.belnolin.my.rent.util

import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import com.belnolin.my.ui.components.MUIButtonVariant

/**
 * Converts SDUI [ButtonWidgetPreset] enum to the [MUIButtonVariant] used by the MUI component.
 * Any preset other than PRIMARY and OUTLINE falls back to a text button.
 */
fun ButtonWidgetPreset.toMUIButtonVariant(): MUIButtonVariant {
    return when (this) {
        ButtonWidgetPreset.PRIMARY -> MUIButtonVariant.PRIMARY
        // OUTLINE maps to OUTLINED because the two enums name the same style differently.
        ButtonWidgetPreset.OUTLINE -> MUIButtonVariant.OUTLINED
        else -> MUIButtonVariant.TEXT
    }
}
