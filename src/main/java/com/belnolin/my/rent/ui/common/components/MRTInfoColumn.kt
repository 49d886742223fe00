/*
 * Lays out one labelled value in a column: a 12dp icon loaded from the `icon` string sits beside a
 * small title, the value appears on the line below, and an optional subtitle follows. The value
 * and subtitle are indented to line up under the title text rather than under the icon. It holds
 * no state and renders only what it is passed.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.graySubtitle

@Composable
fun InfoColumn(
    modifier: Modifier = Modifier,
    icon: String,
    title: String,
    value: String,
    subtitle: String = ""
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Coil loads the `icon` string as the image model asynchronously. The content
            // description is always "Car", whatever the icon shows.
            AsyncImage(
                model = icon,
                modifier = Modifier
                    .size(12.dp),
                contentDescription = "Car",
            )
            Spacer(modifier = Modifier.width(4.dp))
            MUITextNormal(
                text = title,
                fontSize = 12.sp,
                color = grayBodyText,
                lineHeight = 18.sp
            )
        }

        Spacer(modifier = Modifier.height(2.dp))

        // The 16dp start padding equals the 12dp icon plus the 4dp spacer, so the value starts
        // directly under the title text.
        MUITextMedium(
            text = value,
            modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
            fontSize = 14.sp,
            color = graySubtitle,
            lineHeight = 21.sp,
        )

        // This gap is added even when there is no subtitle, so the column always ends with 4dp of
        // space.
        Spacer(modifier = Modifier.height(4.dp))

        // The empty default means callers that omit the subtitle get no subtitle line at all.
        if (subtitle.isNotEmpty()) {
            MUITextNormal(
                text = subtitle,
                modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
                fontSize = 12.sp,
                color = grayBodyText,
                lineHeight = 18.sp
            )
        }

    }

}
