/*
 * Custom view that inflates its own binding layout when created and styles its children through a
 * schedule-departure widget's applyWidgetUI. onCreate must run before applyUI, since binding is
 * lateinit and unset until inflation.
 */
package com.zalnelin.bluebird.ui.widgets.shuttleroundtripscheduledetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleDeparture.MSTScheduleDepartureWidget
import com.zalnelin.bluebird.databinding.ShuttleRoundTripScheduleDetailWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ShuttleRoundTripScheduleDetailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<ShuttleRoundTripScheduleDetailWidget, WidgetData<ShuttleRoundTripScheduleDetailWidgetParam>, Any>(context, attrs) {

    lateinit var binding: ShuttleRoundTripScheduleDetailWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflated with a null parent and attachToParent false, so the root has to be added
        // explicitly on the next line.
        binding = ShuttleRoundTripScheduleDetailWidgetBinding.inflate(layoutInflater, null, false)
        addView(binding.root)
    }

    /**
     * Hands over each child's applyUI as a function reference, passed by position so the order
     * must match applyWidgetUI's parameters; apply returns the binding.
     */
    fun applyUI(widget: MSTScheduleDepartureWidget) = binding.apply {
        widget.applyWidgetUI(
            root::applyUI,
            iconScheduleTrip::applyImageUI,
            tvTripLabel::applyUI,
            tvSchaduleDate::applyUI,
            btnChange::applyUI,
            tvCost::applyUI,
            tvPerSeatLabel::applyUI,
        )
    }
}
