/*
 * Renders a button label in bold at 12 sp with an 18 sp line height, in a color the caller
 * supplies, inside a Row through the RowScope receiver.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.components.MUITextBold

class ButtonLabelInColor(
    private val buttonText: String,
    private val buttonColor: Color
) {
    @Composable
    fun RowScope.Content() {

        // Whitespace-only text such as two spaces is replaced by an empty string before display.
        MUITextBold(
            text = buttonText.ifBlank { "" },
            color = buttonColor,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
    }
}
