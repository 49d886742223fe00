/*
 * Wraps a history order card layout in a vertical LinearLayout. bind styles each card view from an
 * MFDHistoryOrderCardWidget model, and the two tap setters add click handling for the whole card
 * and for the rating. Each method returns this, so bind and the setters can be chained on one
 * instance.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.databinding.HistoryOrderCardWidgetBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class HistoryOrderCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding: HistoryOrderCardWidgetBinding

    init {
        orientation = VERTICAL
        binding = HistoryOrderCardWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }

    /**
     * apply returns this card, and applyWidgetUI receives one styling function per view: the image
     * variant for the icon and applyUI for the rest.
     */
    fun bind(widget: MFDHistoryOrderCardWidget) = apply {
        binding.run {
            widget.applyWidgetUI(
                root::applyUI,
                icon::applyImageUI,
                header::applyUI,
                title::applyUI,
                desc::applyUI,
                amount::applyUI,
                rating::applyUI
            )
        }
    }

    /**
     * The listener is set on the inner historyOrderContainer, not on this view, and a later call
     * replaces the earlier one.
     */
    fun setOnTapContainerListener(
        onTapListener: () -> Unit
    ): HistoryOrderCardWidget {
        binding.historyOrderContainer.setOnClickListener {
            onTapListener()
        }
        return this
    }

    fun setOnTapRatingListener(
        onTapRating: () -> Unit
    ): HistoryOrderCardWidget {
        // Consumes the touch so the rating bar itself is never changed here; the finger's lift alone opens the detail, once
        binding.rating.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) onTapRating()
            // A gesture that ends in ACTION_CANCEL instead of ACTION_UP fires nothing, yet every
            // event is still consumed.
            true
        }
        return this
    }

}
