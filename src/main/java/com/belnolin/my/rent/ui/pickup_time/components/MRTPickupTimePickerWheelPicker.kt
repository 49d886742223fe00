/*
 * Renders a two-column time picker: an hour wheel and a minute wheel side by side, separated by a
 * colon, over a rounded highlight band that marks the selected row. The public composable fixes
 * the row height and the visible row count, then passes both to each wheel so their rows line up
 * with the band. Each wheel turns the current selection into a starting index for the shared
 * WheelPicker and forwards the picked item to the caller's callback. Selection state lives with
 * the caller. Every row is drawn by the time item composable, which fades the text by its
 * visibility fraction and enlarges the selected value.
 */
package com.belnolin.my.rent.ui.pickup_time.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.foundation.components.composite.WheelPicker
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.graySubtitle

@Composable
internal fun MRTPickupTimePickerWheelPicker(
    hourItems: List<MRTHour>,
    minuteItems: List<MRTMinute>,
    selectedHour: MRTHour,
    selectedMinute: MRTMinute,
    onHourSelected: (MRTHour) -> Unit,
    onMinuteSelected: (MRTMinute) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The container is itemHeight times visibleItemCount tall, so 38dp times 5 gives 190dp, and
    // the middle (third) row sits at the vertical centre.
    val itemHeight = 38.dp
    val visibleItemCount = 5

    // Center alignment places the one-row highlight at 76 to 114dp of the 190dp box, directly
    // behind the middle row of both wheels.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(itemHeight * visibleItemCount),
        contentAlignment = Alignment.Center
    ) {
        // Highlight drawn behind the centered (selected) row
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .clip(RoundedCornerShape(12.dp))
                .background(primary100, RoundedCornerShape(12.dp))
        )

        // Both wheels take weight 1f, so they split the width left over after the padded colon
        // equally and the colon stays centred.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The hour text is end-aligned and the minute text is start-aligned, so both values
            // sit close to the central colon.
            MRTPickupTimePickerHourWheel(
                items = hourItems,
                selectedHour = selectedHour,
                onHourSelected = onHourSelected,
                itemHeight = itemHeight,
                visibleItemCount = visibleItemCount,
                modifier = Modifier.weight(1f)
            )

            MUITextMedium(
                text = ":",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = graySubtitle,
                fontSize = 20.sp
            )

            MRTPickupTimePickerMinuteWheel(
                items = minuteItems,
                selectedMinute = selectedMinute,
                onMinuteSelected = onMinuteSelected,
                itemHeight = itemHeight,
                visibleItemCount = visibleItemCount,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun MRTPickupTimePickerHourWheel(
    items: List<MRTHour>,
    selectedHour: MRTHour,
    onHourSelected: (MRTHour) -> Unit,
    itemHeight: Dp,
    visibleItemCount: Int,
    modifier: Modifier = Modifier,
) {
    // indexOf returns -1 when selectedHour is not in items, and coerceAtLeast turns that into 0,
    // the first hour. The value is recomputed only when items or selectedHour changes.
    val index = remember(items, selectedHour) {
        items.indexOf(selectedHour).coerceAtLeast(minimumValue = 0)
    }
    // The item content uses visibilityFraction as the text alpha, so rows fade as they move away
    // from the centre.
    WheelPicker(
        items = items,
        initialIndex = index,
        onSelectedChanged = { _, item ->
            onHourSelected(item)
        },
        modifier = modifier,
        itemHeight = itemHeight,
        visibleItemsCount = visibleItemCount,
        Color.Transparent,
        null,
        false,
        false,
        false,
        alignment = Alignment.CenterEnd
    ) { item, isSelected, _, visibilityFraction ->
        MRTPickupTimePickerTimeItem(
            text = item.data,
            isSelected = isSelected,
            alpha = visibilityFraction,
            textAlign = TextAlign.End
        )
    }
}

@Composable
private fun MRTPickupTimePickerMinuteWheel(
    items: List<MRTMinute>,
    selectedMinute: MRTMinute,
    onMinuteSelected: (MRTMinute) -> Unit,
    itemHeight: Dp,
    visibleItemCount: Int,
    modifier: Modifier = Modifier,
) {
    // Same fallback as the hour wheel: a minute missing from items starts the wheel at index 0.
    val index = remember(items, selectedMinute) {
        items.indexOf(selectedMinute).coerceAtLeast(minimumValue = 0)
    }
    WheelPicker(
        items = items,
        initialIndex = index,
        onSelectedChanged = { _, item ->
            onMinuteSelected(item)
        },
        modifier = modifier,
        itemHeight = itemHeight,
        visibleItemsCount = visibleItemCount,
        Color.Transparent,
        null,
        false,
        false,
        false,
        alignment = Alignment.CenterStart
    ) { item, isSelected, _, visibilityFraction ->
        MRTPickupTimePickerTimeItem(
            text = item.data,
            isSelected = isSelected,
            alpha = visibilityFraction,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Selected rows use MUITextMedium at 20sp, and all other rows use MUITextNormal at 16sp. Both use
 * graySubtitle with its alpha replaced by the given fraction, so 0.5 draws the text at half
 * opacity.
 */
@Composable
internal fun MRTPickupTimePickerTimeItem(
    text: String,
    isSelected: Boolean,
    alpha: Float,
    textAlign: TextAlign,
) {
    val defaultTextColor = graySubtitle
    val fontSize = if (isSelected) 20.sp else 16.sp
    val fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
    val textModifier = Modifier.fillMaxWidth()

    if (isSelected) {
        MUITextMedium(
            text = text,
            modifier = textModifier,
            color = defaultTextColor.copy(alpha = alpha),
            fontSize = fontSize,
            textAlign = textAlign
        )
        // The early return makes sure only one text composable is emitted per row.
        return
    }

    MUITextNormal(
        text = text,
        modifier = textModifier,
        color = defaultTextColor.copy(alpha = alpha),
        fontSize = fontSize,
        textAlign = textAlign
    )

}
