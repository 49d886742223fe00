/*
 * Shows one message as a full-width row of gray body text, vertically centred.
 */
package com.belnolin.my.rent.ui.pickup_time.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.theme.grayBodyText

@Composable
fun MRTPickupTimePickerInfoBanner(
    message: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is kept, and fillMaxWidth is applied on top of it.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the row's width, so long messages wrap inside the row
        // rather than overflowing it.
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            color = grayBodyText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.sp,
        )
    }
}
