/*
 * A vertical LinearLayout that inflates an active-order card layout once, at construction, and
 * renders an MFDActiveOrderCardWidget model onto it. applyUI passes each bound child view's
 * applyUI to the model's applyWidgetUI, along with lambdas for the fleet icon and the passcode
 * block. The icon is loaded from a URL for remote images or mapped from a string key to a local
 * drawable. The tap setters each attach a click listener to one child view and return the widget,
 * so calls can be chained.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderPasscode.MFDActiveOrderPasscodeWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ActiveOrderCardWidgetBinding
import com.zalnelin.bluebird.utils.extension.loadImageNoAnyCache

class ActiveOrderCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Assigned in init, so it is always set before any method can use it.
     */
    lateinit var binding: ActiveOrderCardWidgetBinding

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)

        // Inflating with this as parent but attachToParent false, then calling addView, attaches
        // the root exactly once; attaching here as well would give the root a parent before
        // addView.
        binding = ActiveOrderCardWidgetBinding.inflate(inflater, this, false)

        addView(binding.root)
    }

    /**
     * Arguments are positional, so their order must follow the parameter order of the model's
     * applyWidgetUI.
     */
    fun applyUI(order: MFDActiveOrderCardWidget) = with(binding) {
        order.applyWidgetUI(
            root::applyUI,
            label::applyUI,
            header::applyUI,
            title::applyUI,
            desc::applyUI,
            link::applyUI,
            { data: MFDImageUI ->
                icon.visibility = if (data.isVisible) {
                    VISIBLE
                } else {
                    // INVISIBLE keeps the icon's space, so surrounding views do not shift when it
                    // is hidden.
                    INVISIBLE
                }

                // Remote icons load from their URL, others map to a local fleet drawable
                icon.loadImageNoAnyCache(
                    when (data.type) {
                        MFDImageType.REMOTE -> data.src
                        else -> getFleetPicture(data.src)
                    },
                    data.default,
                    data.default,
                )
            },
            { data: MFDActiveOrderPasscodeWidget ->
                data.applyWidgetUI(
                    passcodeWidget::applyUI,
                    passcodeWidget::applyUI,
                )
            },
            callButton::applyUI,
            chatButton::applyUI,
            shareTripButton::applyUI,
            backgroundForShuttle::applyUI,
        )

        // Returns the widget itself so callers can chain the tap setters.
        this@ActiveOrderCardWidget
    }

    /**
     * Any key not listed, for example "active_foo_icon", falls back to the generic active-order
     * drawable.
     */
    fun getFleetPicture(src: String): Int {
        return when (src) {
            "active_silverbird_icon" -> R.drawable.home_silverbird_order_widget_fleet
            "active_delivery_icon" -> R.drawable.home_delivery_order_widget_fleet
            "active_goldenbird_icon" -> R.drawable.home_goldenbird_order_widget_fleet
            else -> R.drawable.home_active_order_widget_fleet
        }
    }

    fun setOnTapContainerListener(onTapListener: () -> Unit): ActiveOrderCardWidget {
        // setOnClickListener replaces any earlier listener, so only the last callback set for this
        // view fires.
        this.binding.activeOrderContainer.setOnClickListener {
            onTapListener()
        }

        return this
    }

    fun setOnTapCallListener(onTapListener: () -> Unit): ActiveOrderCardWidget {
        this.binding.callButton.setOnClickListener {
            onTapListener()
        }

        return this
    }

    fun setOnTapChatListener(onTapListener: () -> Unit): ActiveOrderCardWidget {
        this.binding.chatButton.setOnClickListener {
            onTapListener()
        }

        return this
    }

    fun setOnTapShareTripListener(onTapListener: () -> Unit): ActiveOrderCardWidget {
        this.binding.shareTripButton.setOnClickListener {
            onTapListener()
        }

        return this
    }
}
