/*
 * Builds serializable, parcelable button descriptions and restyles them as primary, secondary or
 * disabled variants. Each style method makes a copy with a bold, recolored label, then sets the
 * inherited view fields on that copy, so the receiver is left unchanged. The companion factories
 * start from default and apply one style method.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDButtonUI(

    var text: MFDTextUI = MFDTextUI(""),

    @SerialName("value")
    var data: String? = null,

    @SerialName("left_icon")
    var leftIcon: MFDImageUI? = null,

) : MFDViewUI() {

    fun asPrimary(): MFDButtonUI {
        // copy carries only the constructor fields (text, data, leftIcon). Properties inherited
        // from MFDViewUI start from their initial values on the copy, which is why colors and
        // cornerRadius are assigned again below.
        val ui = copy(
            text = text.copy(
                color = MFDColor.WHITE.color(),
                textStyle = MFDTextStyle.BOLD
            )
        )

        val color = MFDColor.BLUE_PRIMARY
        ui.backgroundColor = color.color()
        ui.borderColor = color.color()
        ui.cornerRadius = MFDCornerRadius.rounded()

        return ui
    }

    fun asSecondary(): MFDButtonUI {
        val color = MFDColor.BLUE_PRIMARY
        val ui = copy(
            text = text.copy(
                color = color.color(),
                textStyle = MFDTextStyle.BOLD
            )
        )

        ui.backgroundColor = MFDColor.WHITE.color()
        // Border width is set only in this style; the other styles leave it at the copy's initial
        // value.
        ui.borderWidth = 1.0
        ui.borderColor = color.color()
        ui.cornerRadius = MFDCornerRadius.rounded()

        return ui
    }

    /**
     * set button style as `disabled` type.
     */
    fun asDisabled(): MFDButtonUI {
        // disabled text color
        val ui = copy(
            text = text.copy(
                color = MFDColor.GRAY_DISABLED.color(),
                textStyle = MFDTextStyle.BOLD
            )
        )
        // Only the disabled style clears isEnable; the primary and secondary styles keep the
        // copy's initial value.
        ui.isEnable = false

        val color = MFDColor.GRAY_LINE
        ui.backgroundColor = color.color()
        ui.borderColor = color.color()
        ui.cornerRadius = MFDCornerRadius.rounded()

        return ui
    }

    companion object {

        /**
         * MFDButtonUI with primary style for defined ui component data.
         */
        fun primary(text: String): MFDButtonUI {
            return default(text).asPrimary()
        }

        /**
         * MFDButtonUI with secondary style for defined ui component data.
         */
        fun secondary(text: String): MFDButtonUI {
            return default(text).asSecondary()
        }

        /**
         * MFDButtonUI with outline style for defined ui component data.
         */
        fun outline(text: String): MFDButtonUI {
            // Goes through asSecondary, so the result is styled the same as secondary(text).
            return default(text).asSecondary()
        }

        /**
         * MFDButtonUI with disabled style for defined ui component data.
         */
        fun disabled(text: String): MFDButtonUI {
            return default(text).asDisabled()
        }

        /**
         * default object of [MFDButtonUI]
         */
        fun default(text: String): MFDButtonUI {
            val ui = MFDButtonUI()
            // Replaces only the label string and keeps the other default MFDTextUI fields.
            ui.text = ui.text.copy(text = text)
            ui.cornerRadius = MFDCornerRadius.rounded()
            return ui
        }
    }
}
