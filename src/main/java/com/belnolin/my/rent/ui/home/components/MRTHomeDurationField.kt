/*
 * Shows a full-width duration input field with a stopwatch icon and one optional line beneath it.
 * While isLoading is true, the line is a grey rounded placeholder bar. Otherwise it shows the
 * return date text, or nothing when that text is empty. The caller supplies all values and the
 * click callback, and this composable keeps no state of its own.
 */
package com.belnolin.my.rent.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.rent.R
import com.belnolin.my.ui.theme.GrayBodyText
import com.belnolin.my.ui.theme.GrayF8F8F8

/**
 * isLoading defaults to false, so callers that never load a return date see only the text branch.
 */
@Composable
fun MRTHomeDurationField(
    duration: String,
    placeholder: String,
    returnDate: String,
    isLoading: Boolean = false,
    onDurationClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MRTHomeInputField(
            value = duration,
            placeholder = placeholder,
            onClick = onDurationClick,
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(id = R.drawable.ic_stopwatch),
            iconSize = 24.dp
        )
        // Loading takes priority: the bar replaces the return date text even when returnDate
        // already holds a value.
        if (isLoading) {
            // Padding comes before height, so the 4dp top gap sits outside the 16dp bar and the
            // box takes 20dp in total. Clip comes before background, so the grey fill follows the
            // rounded corners.
            Box(
                modifier = Modifier
                    .width(180.dp)
                    .padding(top = 4.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(GrayF8F8F8)
            )
        } else if (returnDate.isNotEmpty()) {
            // The explicit fontSize and lineHeight override those values from the bodySmall style,
            // and the 4dp top padding matches the loading bar's gap.
            Text(
                text = returnDate,
                style = MaterialTheme.typography.bodySmall,
                fontSize = 12.sp,
                lineHeight = 18.sp,
                color = GrayBodyText,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}
