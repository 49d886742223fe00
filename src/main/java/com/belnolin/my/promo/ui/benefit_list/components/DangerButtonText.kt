/*
 * Renders a button label as bold 12sp text with an 18sp line height in the theme's danger color,
 * inside a Row.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.theme.danger

class DangerButtonText(
    private val buttonText: String
) {
    @Composable
    fun RowScope.Content() {
        MUITextBold(
            text = buttonText.ifBlank { "" },
            color = danger,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
    }
}
