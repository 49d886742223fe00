package com.belnolin.my.rent.ui.duration_picker_daily.components

import androidx.compose.runtime.Composable
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyItemWidget

/**
 * Only the item's title reaches the row. Selection state and size are passed through unchanged.
 */
internal object ComposableSingletonsMRTDurationPickerDailyWheelPickerKt {
    // Item content of the daily wheel picker; the last parameter is not used.
    val wheelPickerItem: @Composable (MRTDurationPickerDailyItemWidget, Boolean, Float, Float) -> Unit =
        { item, isSelected, size, _ ->
            MRTDurationPickerDailyWheelPickerItem(item.ui.title, isSelected, size)
        }
}
