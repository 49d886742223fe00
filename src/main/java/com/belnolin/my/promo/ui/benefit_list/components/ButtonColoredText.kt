/*
 * Renders a button label as bold 12sp text in the color given at construction, from inside a Row
 * because Content extends RowScope.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.components.MUITextBold

class ButtonColoredText(private val buttonText: String, private val buttonColor: Color) {
    @Composable
    fun RowScope.Content() {
        MUITextBold(
            text = buttonText.ifBlank { "" },
            color = buttonColor,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
    }
}
