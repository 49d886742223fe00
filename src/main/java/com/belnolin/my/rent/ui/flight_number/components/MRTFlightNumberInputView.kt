/*
 * Renders a single-line flight number input from a widget's ui and data: a label, a text field
 * with a placeholder, a clear button and an underline. The field is controlled: it shows ui.text
 * and reports edits through onTextChanged, so the caller must push the new text back into the
 * widget for typing to appear on screen. Edits are forwarded only while the widget's length values
 * allow it, and clearing reports an empty string.
 */
package com.belnolin.my.rent.ui.flight_number.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberInputWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayMedium
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary500

/**
 * The caller owns the text state, and modifier applies only to the outer column, which always
 * fills the available width.
 */
@Composable
internal fun MRTFlightNumberInputView(
    widget: MRTFlightNumberInputWidget,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // ui supplies the displayed strings (label, text, placeholder), while data supplies the length
    // values used to gate edits.
    val ui = widget.ui
    val data = widget.data

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = ui.label,
            color = primary500,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(Modifier.height(4.dp))

        // The value is always ui.text, so a keystroke changes nothing on screen until the caller
        // rebuilds the widget; the incoming value is forwarded as is, with no trimming or
        // truncation here.
        BasicTextField(
            value = ui.text,
            onValueChange = {
                // Forward the change only while the current length is within the limit
                if (data.currentLength <= data.maxLength) {
                    // The check reads data.currentLength as last supplied by the widget, not the
                    // length of the incoming value. For example, with maxLength 6 and
                    // currentLength 6 an edit is still forwarded, while with currentLength 7 it is
                    // dropped.
                    onTextChanged(it)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                color = graySubtitle,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 21.sp
            ),
            singleLine = true,
            cursorBrush = SolidColor(primary500),
            decorationBox = { innerTextField ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the field all the width left after the clear button,
                        // which keeps the button at the end of the row.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The placeholder is drawn first in the same Box, so innerTextField
                            // sits above it, and it disappears as soon as ui.text has any
                            // character.
                            if (ui.text.isEmpty()) {
                                MUITextMedium(
                                    text = ui.placeholder,
                                    color = grayMedium,
                                    fontSize = 16.sp,
                                    lineHeight = 21.sp
                                )
                            }
                            innerTextField()
                        }

                        // The clear button shows only when there is text, and its click sends an
                        // empty string straight to onTextChanged, outside the length check in
                        // onValueChange.
                        if (ui.text.isNotEmpty()) {
                            IconButton(
                                onClick = { onTextChanged("") },
                                modifier = Modifier.size(24.dp)
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_error_info),
                                    contentDescription = "Clear",
                                    modifier = Modifier.size(16.dp),
                                    tint = grayBodyText
                                )
                            }
                        }
                    }

                    // This spacer and the divider form the underline below the text row, in the
                    // same primary color as the label and the cursor.
                    Spacer(Modifier.height(8.dp))

                    HorizontalDivider(
                        thickness = 1.dp,
                        color = primary500
                    )
                }
            }
        )
    }
}
