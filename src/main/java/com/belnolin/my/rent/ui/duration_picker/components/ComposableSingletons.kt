/*
 * Keeps one shared composable lambda that builds a duration wheel item. Because it is an object
 * property, the same instance is reused on every call.
 */
package com.belnolin.my.rent.ui.duration_picker.components

import androidx.compose.runtime.Composable
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerItemWidget

internal object ComposableSingletons {
    /**
     * Only the item's title, selection flag and base index reach the wheel item; the fourth
     * argument is dropped.
     */
    val `lambda-2001918121`:
        @Composable (item: MRTDurationPickerItemWidget, selected: Boolean, baseIndex: Float, scrollState: Float) -> Unit =
        { item: MRTDurationPickerItemWidget,
            selected: Boolean,
            baseIndex: Float,
            _: Float ->
            MRTDurationPickerWheelPickerItem(item.ui.title, selected, baseIndex)
        }
}
