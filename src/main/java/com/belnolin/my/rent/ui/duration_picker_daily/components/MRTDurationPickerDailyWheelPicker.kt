package com.belnolin.my.rent.ui.duration_picker_daily.components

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
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyItemWidget
import com.belnolin.my.ui.theme.GraySubtitle
import com.belnolin.my.ui.theme.Primary100
import com.belnolin.my.ui.theme.RaisinBlack

/**
 * Wheel picker for selecting a daily rental duration. Shows 5 visible items
 * with the center item highlighted. Displays an empty state when no durations are provided.
 */
@Composable
fun MRTDurationPickerDailyWheelPicker(
    items: List<MRTDurationPickerDailyItemWidget>,
    selectedDuration: MRTDuration?,
    onDurationSelected: (MRTDurationPickerDailyItemWidget) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list returns before WheelPicker is built, so the picker never receives an index
    // into an empty list.
    if (items.isEmpty()) {
        MRTDurationPickerDailyWheelPickerEmptyState(modifier = modifier)
        return
    }

    // Index of the selected duration, falling back to the first item when not found
    val durationIndex = remember(items, selectedDuration) {
        // indexOfFirst gives -1 when nothing matches, including a null selection, and that falls
        // back to 0. The result is cached until items or selectedDuration change.
        items.indexOfFirst { it.data.duration == selectedDuration }
            .takeIf { it >= 0 } ?: 0
    }

    val wheelPickerShape = RoundedCornerShape(12.dp)

    // Five 40dp rows make 200dp, which is the same height as the empty state. The selected index
    // is dropped, so the callback gets only the item.
    WheelPicker(
        items = items,
        initialIndex = durationIndex,
        visibleItemsCount = 5,
        itemHeight = 40.dp,
        shape = wheelPickerShape,
        backgroundColor = Primary100,
        onSelectedChanged = { _, durationIncremental ->
            onDurationSelected(durationIncremental)
        },
        itemContent = { duration, isCentered, expansion, _ ->
            MRTDurationPickerDailyWheelPickerItem(
                text = duration.ui.title,
                isCentered = isCentered,
                expansion = expansion,
            )
        },
    )
}

/**
 * A single item in the wheel picker, displaying the duration text.
 * The center item is highlighted with larger, bold text; the text opacity
 * follows the given expansion.
 */
@Composable
fun MRTDurationPickerDailyWheelPickerItem(
    text: String,
    isCentered: Boolean,
    expansion: Float,
) {
    val fontSize = if (isCentered) 18.sp else 16.sp
    val fontWeight = if (isCentered) FontWeight.SemiBold else FontWeight.Normal
    val color = if (isCentered) RaisinBlack else GraySubtitle

    // The expansion value replaces the colour's own alpha, so it alone sets the text opacity.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        color = color.copy(alpha = expansion),
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
    )
}

/**
 * Empty state shown when no durations are available to pick.
 */
@Composable
fun MRTDurationPickerDailyWheelPickerEmptyState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "No durations available",
            color = GraySubtitle,
            fontSize = 14.sp,
        )
    }
}
