/*
 * Draws one day cell of a calendar picker: a small rounded box holding the day text, which runs
 * onClick when tapped. The flags decide the look. Only selected fills the box. Text colour comes
 * from the first matching state. An enabled, unselected today also gets a dot under the number.
 */
package com.belnolin.my.rent.ui.calendar.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.danger
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary500

/**
 * date is shown as given, so the caller does any formatting. When enabled is false the box ignores
 * taps but still draws.
 */
@Composable
fun MRTCalendarPickerItem(
    date: String,
    enabled: Boolean = true,
    selected: Boolean = false,
    today: Boolean = false,
    isDanger: Boolean = false,
    onClick: () -> Unit

) {
    // The 2dp padding comes before clip, background and clickable, so the 48x40 cell fills and
    // reacts only over its inner 44x36 area. Neighbouring cells therefore show a 4dp gap between
    // fills.
    val boxModifier = Modifier
        .height(40.dp)
        .width(48.dp)
        .padding(2.dp)
        .clip(RoundedCornerShape(4.dp))
        .background(
            when {
                // Only selected fills the box. Today and every other case stay transparent, so
                // today shows only through text colour and the dot.
                selected -> primary500
                today -> Color.Transparent
                else -> Color.Transparent
            }
        )
        .clickable(enabled = enabled, onClick = onClick)

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = date,
                color = when {
                    // Branches are checked in order and the first match wins. A disabled cell that
                    // is also selected still gets backgroundLight. A disabled today gets
                    // grayLight. isDanger shows only when the cell is not selected, not disabled
                    // and not today.
                    selected -> backgroundLight
                    !enabled -> grayLight
                    today && !selected -> primary500
                    isDanger -> danger
                    else -> graySubtitle
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )

            // Dot marker under today's date when it is not selected
            if (today && !selected && enabled) {
                // The 5dp dot adds height to the Column under the text, so today's cell content
                // sits slightly higher than in other cells.
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .clip(CircleShape)
                        .background(primary500)
                )
            }
        }
    }
}
