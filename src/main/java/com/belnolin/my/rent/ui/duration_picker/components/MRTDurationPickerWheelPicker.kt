/*
 * Shows a wheel picker of rent duration items, with a placeholder when there are no items and a
 * text style for single rows. The picker opens on the row whose duration equals the given
 * duration. When the wheel's selection changes, it reports the chosen item to the caller. Rows are
 * styled by whether they are selected and by a fade value.
 */
package com.belnolin.my.rent.ui.duration_picker.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.foundation.components.composite.WheelPicker
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerItemWidget
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.raisinBlack

@Composable
fun MRTDurationPickerWheelPicker(
    items: List<MRTDurationPickerItemWidget>,
    duration: MRTDuration,
    onDurationSelected: (MRTDurationPickerItemWidget) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early means the wheel never gets an empty list, so the index 0 fallback below
    // always points at a real item.
    if (items.isEmpty()) {
        MRTDurationPickerWheelPickerEmptyState(modifier)
        return
    }

    // Falls back to the first item when the current duration is not in the list
    val selectedIndex = remember(items, duration) {
        items
            .indexOfFirst { it.data.duration == duration }
            .takeIf { it >= 0 } ?: 0
    }

    WheelPicker(
        items = items,
        initialIndex = selectedIndex,
        onSelectedChanged = { _, item ->
            onDurationSelected(item)
        },
        itemHeight = 40.dp,
        visibleItemsCount = 5,
        backgroundColor = primary100,
        shape = RoundedCornerShape(12.dp),
        showIndicator = true,
        itemContent = ComposableSingletons.`lambda-2001918121`
    )
}

@Composable
fun MRTDurationPickerWheelPickerEmptyState(modifier: Modifier = Modifier) {
    // Fixed 200dp height with the message centred.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "No durations available",
            color = graySubtitle,
            fontSize = 14.sp
        )
    }
}

@Composable
fun MRTDurationPickerWheelPickerItem(
    text: String,
    isSelected: Boolean,
    alpha: Float
) {
    // A selected row is larger and bolder: 18sp SemiBold raisinBlack versus 16sp Normal
    // graySubtitle.
    val fontSize = if (isSelected) 18.sp else 16.sp
    val fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
    val color = if (isSelected) raisinBlack else graySubtitle

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = color.copy(alpha = alpha),
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}
