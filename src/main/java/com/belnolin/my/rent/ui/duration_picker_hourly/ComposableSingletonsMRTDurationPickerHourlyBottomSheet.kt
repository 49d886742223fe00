package com.belnolin.my.rent.ui.duration_picker_hourly

import androidx.compose.runtime.Composable

import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyItemWidget

/**
 * The wheel item lambda is held once in this object, so every use gets the same instance. The
 * ignored maxOffset keeps the wheel's expected signature.
 */
internal object ComposableSingletonsMRTDurationPickerHourlyBottomSheetKt {
  // Wheel item content; the last offset is not used by the item.
  internal val durationWheelItemContent: @Composable (duration: MRTDurationPickerHourlyItemWidget,
      isSelected: Boolean, offset: Float, maxOffset: Float) -> Unit =
    { duration, isSelected, offset, _ ->
      DurationWheelItem(duration, isSelected, offset)
    }
}
