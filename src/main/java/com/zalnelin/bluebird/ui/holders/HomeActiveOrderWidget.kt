/*
 * Binds a home-screen active-order widget model onto this list holder. applyWidgetUI hands each
 * section's UI model to a callback that styles the matching view. The order card's tap handlers
 * forward to the caller's optional listeners, and null listeners make taps do nothing. After
 * binding, the holder is shown at full width with wrapped height, while hideWidget collapses it to
 * zero size.
 */
package com.zalnelin.bluebird.ui.holders

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.homeActiveOrders.MFDHomeActiveOrdersWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.databinding.HomeActiveOrderViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder

class HomeActiveOrderWidget(val binding: HomeActiveOrderViewBinding) :
    BaseViewHolder(binding.root) {

    fun initialize(
        homeActiveOrder: MFDHomeActiveOrdersWidget,
        tapCardListener: ((MFDActiveOrderCardWidget) -> Unit)?,
        tapMoreListener: (() -> Unit)?,
        onTapCallListener: ((Any?) -> Unit)?,
        onTapChatListener: ((Any?) -> Unit)?,
        onTapShareTripListener: ((Any?) -> Unit)?
    ) {
        homeActiveOrder.applyWidgetUI(
            selfUI = { containerUI ->
                binding.root.applyUI(containerUI)
            },
            titleUI = { widgetTitleUI ->
                binding.title.applyUI(widgetTitleUI)
            },
            moreLinkUI = { moreCTAUI ->
                binding.moreAction.applyUI(moreCTAUI)
                binding.moreActionWidget.applyUI(moreCTAUI)
            },
            orderUI = { activeOrderCardUI ->
                binding.activeOrderCardWidget.applyUI(activeOrderCardUI)
                    .setOnTapContainerListener {
                        tapCardListener?.invoke(activeOrderCardUI)
                    }
                    .setOnTapCallListener {
                        // Call, chat and share hand over only the card's data, while a container
                        // tap hands over the whole card model.
                        onTapCallListener?.invoke(activeOrderCardUI.data)
                    }
                    .setOnTapChatListener {
                        onTapChatListener?.invoke(activeOrderCardUI.data)
                    }
                    .setOnTapShareTripListener {
                        onTapShareTripListener?.invoke(activeOrderCardUI.data)
                    }
            }
        )

        // The text and the chevron share one listener, so either opens the same "more" target.
        binding.moreAction.setOnClickListener {
            tapMoreListener?.invoke()
        }
        binding.iconChevron.setOnClickListener {
            tapMoreListener?.invoke()
        }

        setCardVisibility(true)
    }

    fun hideWidget() {
        this.setCardVisibility(false)
    }

    /**
     * Visibility and size change together, so a hidden holder is both invisible and zero by zero
     * in its parent.
     */
    fun setCardVisibility(isShow: Boolean) {
        itemView.isVisible = isShow
        val lp = itemView.layoutParams
        lp.height = if (isShow) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        lp.width = if (isShow) ViewGroup.LayoutParams.MATCH_PARENT else 0
        // Assigning the params back makes the view request a new layout with the changed size.
        itemView.layoutParams = lp
    }
}
