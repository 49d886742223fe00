/*
 * Inflates the booker detail layout and adds its root as this LinearLayout's only child. applyUI
 * hands each view's applyUI to the order detail widget's applyWidgetUI, which styles them. It then
 * returns the binding so the caller can reach the views directly.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.orderDetail.MSTSummaryOrderDetailWidget
import com.zalnelin.bluebird.databinding.ShuttleConfirmationBookerDetailBinding

/**
 * The booker's details on the shuttle confirmation page (header, name, contact and reminder, with
 * their icons), styled by the summary's order detail widget.
 */
class ShuttleConfirmationBookerDetailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The layout is inflated without attaching, and the init block adds the root, so it is added
     * exactly once.
     */
    private val binding = ShuttleConfirmationBookerDetailBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun applyUI(widget: MSTSummaryOrderDetailWidget): ShuttleConfirmationBookerDetailBinding {
        binding.apply {
            // The references are passed by position, so their order must match the order of
            // applyWidgetUI's parameters.
            widget.applyWidgetUI(
                root::applyUI,
                tvTitle::applyUI,
                icon::applyUI,
                tvName::applyUI,
                tvContact::applyUI,
                tvReminder::applyUI,
                rightIcon::applyUI
            )
        }
        return binding
    }
}
