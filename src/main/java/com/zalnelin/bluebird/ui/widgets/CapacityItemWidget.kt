/*
 * Row showing a passenger and a luggage entry, each a CapacityIconTextWidget, built from an
 * optional CapacityItem. bind shows only entries that have both an icon and a text, and hides the
 * whole row when neither does.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.CapacityItem

class CapacityItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val passengerWidget: CapacityIconTextWidget
    private val luggageWidget: CapacityIconTextWidget

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_capacity_item, this, true)
        passengerWidget = findViewById(R.id.passengerWidget)
        luggageWidget = findViewById(R.id.luggageWidget)
    }

    fun bind(item: CapacityItem?) {
        // An entry missing its icon or its text counts as absent, like a null item.
        val passengerData = item?.passenger?.takeIf { it.icon != null && it.text != null }
        val luggageData = item?.luggage?.takeIf { it.icon != null && it.text != null }

        // Example: a passenger with icon and text plus luggage with no text leaves the row
        // visible, showing only the passenger entry; a null item hides the row.
        isVisible = passengerData != null || luggageData != null
        passengerWidget.isVisible = passengerData != null
        luggageWidget.isVisible = luggageData != null

        passengerData?.let { passengerWidget.bind(it) }
        luggageData?.let { luggageWidget.bind(it) }
    }
}
