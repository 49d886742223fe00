/*
 * Shows a payment detail block: the constructor inflates the bound layout into this LinearLayout,
 * and applyUI passes each child view's styling function to the payment UI model and wires expand
 * and collapse. The two chevrons toggle the item list through setItemsVisibility, which also sets
 * the initial state.
 */
package com.zalnelin.bluebird.ui.widgets.cityshuttledetailpaymentwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentWidget
import com.zalnelin.bluebird.databinding.ShuttleDetailPaymentWidgetBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ShuttleDetailPaymentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var binding: ShuttleDetailPaymentWidgetBinding

    init {
        // Inflating with attach set to false and then calling addView adds the root exactly once;
        // attaching during inflation as well would make addView fail because the root would
        // already have a parent.
        binding = ShuttleDetailPaymentWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }

    fun applyUI(
        ui: MSTDetailPaymentWidget,
        platformFeeInfoClicked: (() -> Unit)?,
        isExpandDefault: Boolean
    ) {
        with(binding) {
            ui.applyWidgetUI(
                root::applyUI,
                headerUI::applyUI,
                paymentIconUI::applyImageUI,
                paymentNameUI::applyUI,
                amountUI::applyUI,
                dividerUI::applyUI,
                titleUI::applyUI,
                chevronExpandUI::applyUI,
                chevronCollapseUI::applyUI,
            ) {
                // A null fee-info callback becomes a no-op instead of a crash.
                itemsUI.applyUI(it, { platformFeeInfoClicked?.invoke() })
            }

            chevronExpandUI.setOnClickListener {
                setItemsVisibility(true)
            }
            chevronCollapseUI.setOnClickListener {
                setItemsVisibility(false)
            }
        }
        // Runs after the listeners are set, so the default state matches the chevrons from the
        // start.
        setItemsVisibility(isExpandDefault)
    }

    /**
     * Exactly one chevron is visible at a time: expand while the items are hidden, collapse while
     * they are shown.
     */
    private fun setItemsVisibility(isExpand: Boolean) {
        if (isExpand) {
            binding.itemsUI.visibility = View.VISIBLE
            binding.chevronExpandUI.visibility = View.GONE
            binding.chevronCollapseUI.visibility = View.VISIBLE
        } else {
            binding.itemsUI.visibility = View.GONE
            binding.chevronExpandUI.visibility = View.VISIBLE
            binding.chevronCollapseUI.visibility = View.GONE
        }
    }
}
