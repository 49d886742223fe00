package com.belnolin.my.rent.ui.pickup_time.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute

/**
 * Holds the hour and minute item renderers as single shared values that the wheels reuse, rather
 * than new lambdas each time.
 */
internal object ComposableSingletonsMRTPickupTimePickerWheelPicker {
  // Hour items are end-aligned; the fourth argument is not used
  val hourItem: @Composable (MRTHour, Boolean, Float, Float) -> Unit =
      { item, isSelected, fontSize, _ ->
    MRTPickupTimePickerTimeItem(item.data, isSelected, fontSize, TextAlign.End)
  }

  // Minute items are start-aligned; the fourth argument is not used
  val minuteItem: @Composable (MRTMinute, Boolean, Float, Float) -> Unit =
      { item, isSelected, fontSize, _ ->
    MRTPickupTimePickerTimeItem(item.data, isSelected, fontSize, TextAlign.Start)
  }
}
