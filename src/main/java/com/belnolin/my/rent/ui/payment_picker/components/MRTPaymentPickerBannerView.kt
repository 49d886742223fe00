/*
 * Draws a payment picker banner: a rounded, tinted row with an optional remote icon and a title
 * whose <b> tags become bold text. Colours come from the widget's data type, while the icon and
 * title come from its ui part. parseHtmlBold handles the tag markup for the title.
 */
package com.belnolin.my.rent.ui.payment_picker.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessageType
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerBannerWidget

@Composable
fun MRTPaymentPickerBannerView(
    widget: MRTPaymentPickerBannerWidget,
    modifier: Modifier = Modifier
) {
    // Neither when has an else branch, so a new message type must be added to both for this to
    // compile.
    val backgroundColor = when (widget.data.type) {
        MRTPaymentMessageType.WARNING ->
            Color(0xFFFFF3E0)
        MRTPaymentMessageType.DANGER  ->
            Color(0xFFFFEBEE)
        MRTPaymentMessageType.NORMAL  ->
            Color(0xFFF5F5F5)
    }

    val textColor = when (widget.data.type) {
        MRTPaymentMessageType.WARNING -> Color(0xFFE65100)
        MRTPaymentMessageType.DANGER  -> Color(0xFFC62828)
        MRTPaymentMessageType.NORMAL  -> Color(0xFF424242)
    }

    // Padding comes after background here, so the 12dp inset sits inside the tinted rounded shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // With an empty icon string no image is drawn, and the title starts at the row's left
        // edge.
        if (widget.ui.icon.isNotEmpty()) {
            // The end padding applies inside the 20dp size, so the icon gets about 12dp of width
            // plus an 8dp gap before the text.
            AsyncImage(
                model = widget.ui.icon,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = 8.dp)
            )
        }
        Text(
            text = parseHtmlBold(widget.ui.title),
            color = textColor,
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
    }
}

// Turns <b>...</b> segments into bold spans; other text is kept as is
fun parseHtmlBold(text: String): AnnotatedString = buildAnnotatedString {
    // Each pass moves the text before the next tag pair into the result, then the tagged part as
    // bold. For example, "a<b>x</b>b" appends "a", then bold "x", and leaves "b".
    var remaining = text
    while (remaining.contains("<b>") && remaining.contains("</b>")) {
        val start = remaining.indexOf("<b>")
        // The close tag is searched only after the open tag. So "</b>x<b>" gives -1, ends the
        // loop, and the text is appended unchanged.
        val end   = remaining.indexOf("</b>", start + 3)
        if (end < 0) break

        append(remaining.substring(0, start))

        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(remaining.substring(start + 3, end))
        }

        // Skipping four characters drops the "</b>" tag. A second "<b>" before the close stays as
        // literal text inside the bold span.
        remaining = remaining.substring(end + 4)
    }
    // Text after the last pair, or the whole input when no pair is found, is added unstyled.
    append(remaining)
}
