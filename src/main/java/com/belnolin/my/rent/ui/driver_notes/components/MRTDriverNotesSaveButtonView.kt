/*
 * Draws the save button for the driver notes screen as a full-width, 52 dp tall button with 8 dp
 * rounded corners. The label is white in both states, so only the background shows whether the
 * button is disabled: blue when enabled, gray when not. The caller's modifier comes first in the
 * chain, so any size the caller sets there limits the fill-width and 52 dp height added after it.
 */
package com.belnolin.my.rent.ui.driver_notes.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesSaveButtonWidget
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.gray400

/**
 * Кнопка сохранения на экране заметок водителю.
 *
 * [MRTDriverNotesSaveButtonWidget.data] задаёт доступность кнопки,
 * [MRTDriverNotesSaveButtonWidget.ui] — её текст; нажатие передаётся в [onClick].
 */
@Composable
fun MRTDriverNotesSaveButtonView(
    widget: MRTDriverNotesSaveButtonWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Disabled content color matches the enabled one on purpose of these colors, so text stays
    // white while only the container turns gray.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        onClick = onClick,
        enabled = widget.data.isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = bluebirdBlue,
            contentColor = Color.White,
            disabledContainerColor = gray400,
            disabledContentColor = Color.White
        )
    ) {
        // Font size and weight are set here directly rather than taken from the theme typography;
        // the text color comes from the Button's content color.
        Text(
            text = widget.ui.title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
