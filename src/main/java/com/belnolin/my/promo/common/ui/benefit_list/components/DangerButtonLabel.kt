/*
 * Renders a button label in bold at 12 sp with an 18 sp line height, in the theme's danger color,
 * for use inside a Row.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.theme.danger

class DangerButtonLabel(
    private val buttonText: String
) {
    @Composable
    fun RowScope.Content() {

        // A whitespace-only label is shown as an empty string.
        MUITextBold(
            text = buttonText.ifBlank { "" },
            color = danger,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
    }
}
