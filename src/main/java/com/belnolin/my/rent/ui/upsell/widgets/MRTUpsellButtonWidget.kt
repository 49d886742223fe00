/*
 * Renders an upsell button widget as a shared button. The label comes from the widget's ui title
 * and the enabled state from its data, while the click handler is supplied by the caller.
 */
package com.belnolin.my.rent.ui.upsell.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellButtonWidget
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUIButtonVariant

@Composable
fun MRTUpsellButtonWidget(
    widget: MRTUpsellButtonWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val preset = widget.ui.preset
    // PRIMARY and OUTLINE map to their matching variants; any other preset falls back to the
    // primary variant.
    val variant = when (preset) {
        ButtonWidgetPreset.PRIMARY -> MUIButtonVariant.PRIMARY
        ButtonWidgetPreset.OUTLINE -> MUIButtonVariant.OUTLINED
        else -> MUIButtonVariant.PRIMARY
    }
    MUIButton(
        text = widget.ui.title,
        onClick = onClick,
        modifier = modifier,
        variant = variant,
        enabled = widget.data.isEnabled
    )
}
