/*
 * Inflates a shuttle schedule card layout into this widget and fills its views from an
 * MSTScheduleWidget. onCreate must run before onBind, because onBind reads the lateinit binding.
 * onBind hands applyWidgetUI one setter per view and returns the widget itself.
 */
package com.zalnelin.bluebird.ui.widgets.shuttlefleetwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleWidget
import com.zalnelin.bluebird.databinding.ShuttleFleetWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.utils.extension.applyImageUINoCache

class ShuttleFleetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<ShuttleFleetWidget, MSTScheduleWidget, Any>(context, attrs) {

    /**
     * Set only in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShuttleFleetWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflated with no parent and not attached, so addView below is what places the root
        // inside this widget.
        binding = ShuttleFleetWidgetBinding.inflate(layoutInflater, null, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: MSTScheduleWidget): ShuttleFleetWidget {
        with(binding) {
            // Arguments are matched by position, so reordering them sends data to the wrong view.
            widgetData.applyWidgetUI(
                root::applyUI,
                tvServiceName::applyUI,
                { iconCityShuttleCar.applyImageUINoCache(it) },
                tvPickUpTime::applyUI,
                tvPickup::applyUI,
                tvDestination::applyUI,
                tvDestinationTime::applyUI,
                tvEstimation::applyUI,
                tvPriceTitle::applyUI,
                tvDiscountPrice::applyUI,
                tvCost::applyUI,
                { tvPerSeatLabel.applyUI(it) },
                // Parts of the schedule UI this layout doesn't show are ignored
                {},
                {},
                tvRemainingSeats::applyUI,
                {}
            )
        }
        // Returning the same instance lets callers chain after binding.
        return this
    }
}
