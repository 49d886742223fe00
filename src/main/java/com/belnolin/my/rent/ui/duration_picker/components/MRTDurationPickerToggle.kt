/*
 * Draws a pill-shaped two-way switch from a toggle widget. The widget's isHourlySelected flag
 * decides which of the two equal-width sides is highlighted. Each side only reports taps through
 * its own callback and changes no state itself, so the highlight moves only when the caller passes
 * in a widget with the flag flipped.
 */
package com.belnolin.my.rent.ui.duration_picker.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerToggleWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100

/**
 * Hourly / daily switch of the duration picker; the selected side is the blue one.
 */
@Composable
fun MRTDurationPickerToggle(
    widget: MRTDurationPickerToggleWidget,
    onHourlyClick: () -> Unit,
    onDailyClick: () -> Unit,
) {
    // The daily side gets the negation of this flag as its selected value, so exactly one side is
    // highlighted at any time.
    val hourly = widget.data.isHourlySelected
    Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(100.dp)).background(primary100).padding(4.dp)) {
        // weight(1f) on both sides splits the width left after the 4dp track padding evenly
        // between them. The test tags let UI tests find each side.
        ToggleSide(widget.ui.hourlyButton, hourly, onHourlyClick, Modifier.weight(1f).testTag("toggleHourly"))
        ToggleSide(widget.ui.dailyButton, !hourly, onDailyClick, Modifier.weight(1f).testTag("toggleDaily"))
    }
}

/**
 * One side of the switch. It is clipped to the same 100dp rounded shape as the track, so the blue
 * fill forms a pill inside it. An unselected side is transparent and shows the track colour, and
 * its label turns gray instead of white.
 */
@Composable
private fun ToggleSide(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(100.dp))
            .background(if (selected) bluebirdBlue else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        MUITextBold(text, color = if (selected) Color.White else graySubtitle, fontSize = 14.sp)
    }
}
