/*
 * Track widget for an outstanding order: this BaseWidget subclass inflates its binding in
 * onCreate, then onBind hands pickup and destination setters to the place so each stop writes its
 * own status and label text.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingPlace
import com.zalnelin.bluebird.databinding.OrderTrackWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget

class OutstandingOrderTrackWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<OutstandingOrderTrackWidget, MOROutstandingPlace, Any>(context, attrs) {

    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OrderTrackWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = OrderTrackWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: MOROutstandingPlace): OutstandingOrderTrackWidget {
        widgetData.also { place ->
            val binding = binding
            // The first lambda receives the pickup stop and the second the destination; each
            // passes a status setter and a text setter as method references.
            place.applyWidgetUI (
                { pickup ->
                    pickup.applyWidgetUI(binding.statusPickup::setText, binding.tvPickup::setText)
                },
                { destination ->
                    destination.applyWidgetUI(binding.statusDestination::setText, binding.tvDropOff::setText)
                }
            )
        }
        return this
    }
}
