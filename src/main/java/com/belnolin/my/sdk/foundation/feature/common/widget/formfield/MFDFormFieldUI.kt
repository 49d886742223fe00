/*
 * Models a form field as a left icon, editable text and a right icon, serialized under snake_case
 * keys. Its style methods change the inherited background and corners on this same instance and
 * return it for chaining, so later calls overwrite earlier settings.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.formfield

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys default to empty icons and a default text field.
 */
@Parcelize
@Serializable
data class MFDFormFieldUI(
    @SerialName("left_icon")
    val leftIcon: MFDImageUI = MFDImageUI.empty(),
    @SerialName("edit_text")
    val editText: MFDEditTextUI = MFDEditTextUI(),
    @SerialName("right_icon")
    val rightIcon: MFDImageUI = MFDImageUI.empty()
) : MFDViewUI() {

    /**
     * Changes only the background; the corners stay as they were.
     */
    fun formDisabled(): MFDFormFieldUI {
        this.setBackgroundColor(
            MFDColor.GRAY_BACKGROUND
        )
        return this
    }

    fun formStyle(): MFDFormFieldUI {
        this.cornerRadius = (
            MFDCornerRadius.rounded(radius = 24.0)
        )
        this.setBackgroundColor(
            MFDColor.BLUE_SOFT
        )
        return this
    }

    /**
     * Runs formStyle first so its blue background stays while the 24 radius is replaced by
     * top-only rounding.
     */
    fun formStyleTopRounded(): MFDFormFieldUI {
        this.formStyle()
        this.cornerRadius = (
            MFDCornerRadius.topRounded()
        )
        return this
    }

    /**
     * Same order as the top variant, ending with bottom-only rounding.
     */
    fun formStyleBottomRounded(): MFDFormFieldUI {
        this.formStyle()
        this.cornerRadius = (
            MFDCornerRadius.bottomRounded()
        )
        return this
    }

    fun unFocusStyle(): MFDFormFieldUI {
        this.setBackgroundColor(
            MFDColor.WHITE
        )
        return this
    }

    /**
     * Ends on gray because the last color set wins over the blue from formStyle.
     */
    fun formStyleDisabled(): MFDFormFieldUI {
        this.formStyle()
        this.cornerRadius = (
            MFDCornerRadius.rounded(radius = 24.0)
        )
        this.setBackgroundColor(
            MFDColor.GRAY_BACKGROUND
        )
        return this
    }
}
