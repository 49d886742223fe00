/*
 * Renders a labelled single-line note field whose text is owned by the caller: the widget's ui
 * part supplies the label, text, placeholder and character count, and its data part supplies the
 * length limit. Keystrokes go into a remembered TextFieldValue that also holds cursor and
 * selection, and only real text changes are reported through onTextChanged. A LaunchedEffect keyed
 * on ui.text pulls changes made outside the field, such as a clear, back into that local state.
 * The placeholder, clear button and count all read ui values, so they update only after the caller
 * recomposes with new text.
 */
package com.belnolin.my.rent.ui.driver_notes.components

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesInputWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayMedium
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary500

/**
 * Input view component for MRT Driver Notes feature
 * Displays input field with character count and clear functionality
 */
@Composable
fun MRTDriverNotesInputView(
    widget: MRTDriverNotesInputWidget,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val ui = widget.ui
    val data = widget.data

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label
        Text(
            text = ui.label,
            color = primary500,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        
        Spacer(modifier = Modifier.height(4.dp))

        // Input Field with cursor positioned at end
        var textFieldValue by remember {
            // The state is replaced only when the caller's text differs from the field's text,
            // and the cursor then moves to the end. neverEqualPolicy makes every
            // assignment trigger recomposition, even when the value equals the current one, so
            // restoring the previous value still pushes it back into the field.
            mutableStateOf(
                TextFieldValue(
                    text = ui.text,
                    selection = TextRange(ui.text.length)
                ),
                policy = neverEqualPolicy()
            )
        }
        // The remember above has no key, so it seeds the state only on first composition; this
        // effect is what carries later caller-side text changes into the field.
        LaunchedEffect(ui.text) {
            // The comparison keeps the cursor where the user left it when the caller merely echoes
            // back what was typed: typing "x" in the middle of "ab" gives "axb", the caller
            // returns "axb", the texts match and nothing is replaced.
            if (textFieldValue.text != ui.text) {
                textFieldValue = TextFieldValue(text = ui.text, selection = TextRange(ui.text.length))
            }
        }

        // Edits are rejected whole, not truncated: with maxLength 10 and ten characters present,
        // typing one more or pasting two gives length 11 or 12, so the previous value is
        // reassigned and the field keeps its old text and cursor.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                var acceptedValue = newValue
                if (newValue.text.length <= data.maxLength) {
                    // Cursor moves and selection changes produce a new TextFieldValue with
                    // unchanged text; this check keeps them from being reported as edits.
                    if (newValue.text != ui.text) {
                        onTextChanged(newValue.text)
                    }
                } else {
                    // Over the limit: keep the previous value
                    acceptedValue = textFieldValue
                }
                textFieldValue = acceptedValue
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
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Text field area
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Visibility follows the caller's ui.text rather than the local field
                            // text, so the placeholder disappears once the caller has accepted the
                            // first character.
                            if (ui.text.isEmpty()) {
                                MUITextMedium(
                                    text = ui.placeholder,
                                    color = grayMedium,
                                    fontSize = 16.sp,
                                    lineHeight = 21.sp
                                )
                            }
                            // Drawn after the placeholder inside the same Box, so the editable
                            // text and cursor sit on top of it at the top-start corner.
                            innerTextField()
                        }

                        // Clear button
                        if (ui.text.isNotEmpty()) {
                            // This only reports an empty string and leaves local state alone. The
                            // field clears once the caller passes back an empty ui.text, which
                            // replaces the remembered state.
                            IconButton(
                                onClick = {
                                    onTextChanged("")
                                },
                                modifier = Modifier.size(24.dp)
                            ) {
                                // Tapping the icon clears the text; the contentDescription names
                                // that action for accessibility services.
                                Icon(
                                    painter = painterResource(R.drawable.ic_error_info),
                                    contentDescription = "Clear",
                                    modifier = Modifier.size(16.dp),
                                    tint = grayBodyText
                                )
                            }
                        }
                    }

                    // Separates the text row from the underline drawn beneath it, both inside the
                    // field's decoration so the underline spans the whole field width.
                    Spacer(modifier = Modifier.height(8.dp))

                    // Underline
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = primary500
                    )
                }
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Character count
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted spacer takes all free width in the row, pushing the character count to
            // the end edge.
            Spacer(modifier = Modifier.weight(1f))
            // The count string is shown exactly as the caller formats it; nothing here derives it
            // from the current text or maxLength.
            MUITextNormal(
                text = ui.characterCount,
                color = graySubtitle,
                fontSize = 14.sp,
                lineHeight = 21.sp
            )
        }
    }
}
