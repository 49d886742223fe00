/*
 * Configures the inherited address input with a destination icon and a ride-destination hint as
 * soon as the widget is constructed.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.zalnelin.bluebird.R

class DestinationEditTextWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AddressEditTextWidget(context, attrs) {
    init {
        val hintText = context.getString(R.string.destination_edit_text_widget_hint_ride)

        initialize(iconRes = R.drawable.ic_input_destination, hint = hintText)

    }
}
