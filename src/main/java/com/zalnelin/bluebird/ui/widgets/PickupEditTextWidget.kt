/*
 * Pickup input field: on construction it initializes the parent widget with the pickup icon and
 * the current-location hint string.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet

import com.zalnelin.bluebird.R

class PickupEditTextWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CharmEditTextWidget(context, attrs) {
    init {
        initialize(
            R.drawable.ic_input_pickup,
            context.getString(R.string.pickup_edit_text_widget_hint_current_loc)
        )
    }
}
