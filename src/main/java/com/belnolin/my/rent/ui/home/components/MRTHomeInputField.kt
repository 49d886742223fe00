/*
 * Draws a rounded, tinted surface that looks like an input field but only reports taps through
 * onClick and never edits text. Inside is a row with an optional gray icon, a fixed gap and one
 * line of text that shows the value or, when the value is empty, the placeholder.
 */
package com.belnolin.my.rent.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.ui.theme.GraySubtitle
import com.belnolin.my.ui.theme.Primary100

/**
 * The caller owns the text: the shown string only changes when a new value is passed in, and
 * iconSize matters only when a painter is given.
 */
@Composable
fun MRTHomeInputField(
    value: String,
    placeholder: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    iconSize: Dp = 20.dp,
) {

    // Passing onClick to Surface makes the whole rounded area, padding included, one click target.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        modifier = modifier,
        color = Primary100
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no painter the icon is left out, and its null contentDescription keeps screen
            // readers from announcing it.
            if (painter != null) {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = Color.Gray
                )
            }
            // The spacer is added even without an icon, so the text then starts 24dp from the edge
            // (12dp padding plus 12dp gap) rather than 12dp.
            Spacer(modifier = Modifier.width(12.dp))
            // ifEmpty only checks for an empty string, so a value of " " shows a blank line
            // instead of the placeholder, and both appear in the same GraySubtitle color.
            Text(
                text = value.ifEmpty { placeholder },
                color = GraySubtitle,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
