/*
 * Renders a trip's pickup and drop-off details into an inflated view binding. onCreate must run
 * before onBind, because onBind reads the lateinit binding that onCreate assigns. onBind takes the
 * trip detail from the widget data and passes it three lambdas. The first styles the root view.
 * The other two each route a nested section's icon, status, place and address to the matching
 * pickup or drop-off views.
 */
package com.zalnelin.bluebird.ui.widgets.shuttletrack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.databinding.ShuttleTrackWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ShuttleTrackWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<ShuttleTrackWidget, WidgetData<ShuttleTrackWidgetData>, Any>(context, attrs) {
    lateinit var binding: ShuttleTrackWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflated with attachToRoot false and then attached through addView, so the root is added
        // to this widget exactly once.
        binding = ShuttleTrackWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: WidgetData<ShuttleTrackWidgetData>): ShuttleTrackWidget {
        val data = widgetData.data.tripDetail

        with(binding) {
            data.applyWidgetUI(
                {
                    root.applyUI(it)
                },
                {
                    // The first lambda is empty, so that part of the pickup section changes no
                    // view here; the drop-off block below does the same.
                    it.applyWidgetUI(
                        {},
                        {icon -> ivPickup.applyImageUI(icon)},
                        {status -> statusPickup.applyUI(status)},
                        {pickup -> tvPickupPlace.applyUI(pickup)},
                        {pickupAddress -> tvPickupAddress.applyUI(pickupAddress)}
                    )
                },
                {
                    it.applyWidgetUI(
                        {},
                        {icon -> ivDropOff.applyImageUI(icon)},
                        {status -> statusDestination.applyUI(status)},
                        {destination -> tvDropOffPlace.applyUI(destination)},
                        {destinationAddress -> tvDropOffAddress.applyUI(destinationAddress)}
                    )
                }
            )
        }

        return this
    }
}
