/*
 * Trip purpose field driven entirely by the widget's ui and data. The field shows ui.text, and
 * each edit goes out through onTextChanged after being cut to data.maxLength. The placeholder, the
 * clear button and the counter all read the widget, so they change only when the caller sends a
 * new widget back.
 */
package com.belnolin.my.rent.ui.trip_purpose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeInputWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayMedium
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary500

/**
 * The trip purpose field: its label, the text (or the placeholder while it is empty), a clear
 * button while the widget shows one, and the count of characters used of the maximum. Input
 * longer than the maximum is cut to it before it is passed on.
 */
@Composable
fun MRTTripPurposeInputView(
    widget: MRTTripPurposeInputWidget,
    onTextChanged: (String) -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val ui = widget.ui
    val data = widget.data
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = ui.label, color = primary500, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(4.dp))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                // The placeholder is drawn beneath the field only while ui.text is empty.
                if (ui.text.isEmpty()) MUITextMedium(text = ui.placeholder, color = grayMedium, fontSize = 16.sp)
                // Edits are cut with take(maxLength). For example, with maxLength 50 a
                // 53-character paste is sent as its first 50 characters, and with maxLength 0 an
                // empty string is sent. maxLength must not be negative, because take throws on a
                // negative count.
                BasicTextField(
                    value = ui.text,
                    onValueChange = { onTextChanged(it.take(data.maxLength)) },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = graySubtitle, fontSize = 16.sp, fontWeight = FontWeight.Medium),
                    singleLine = true,
                    cursorBrush = SolidColor(primary500),
                )
            }
            // The clear button follows data.showClearButton, not whether the text is empty.
            // onClearClick is only reported, and the text clears once the caller sends an empty
            // ui.text.
            if (data.showClearButton) {
                IconButton(onClick = onClearClick, modifier = Modifier.size(24.dp)) {
                    Icon(Icons.Filled.Close, contentDescription = "Clear", tint = grayBodyText, modifier = Modifier.size(16.dp))
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // The 1 dp underline is always drawn in primary500, whatever the focus or content of the
        // field.
        HorizontalDivider(thickness = 1.dp, color = primary500)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Both numbers come from the widget's data, not from ui.text.length, and read for
            // example "12/50".
            MUITextNormal(text = "${data.currentLength}/${data.maxLength}", color = grayMedium, fontSize = 12.sp)
        }
    }
}
