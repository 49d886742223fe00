/*
 * Shows an order's payment method and additional costs in a collapsible vertical card. bind fills
 * the views from an OrderDetail and wires the header text and the chevron to showDetail, which
 * flips the showDetail flag and shows or hides the detail section. setOnTapExtra lets the caller
 * react to taps on the extra-cost icon, which bind hides when there is no extra cost.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.AdditionalCostWidgetBinding
import com.zalnelin.bluebird.utils.CurrencyUtils
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.extension.loadImage

class AdditionalCostWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated once in init and attached as the only child, so every method below works on these
     * views.
     */
    var binding: AdditionalCostWidgetBinding
    /**
     * Starts false and bind never resets it, so rebinding keeps the current expanded or collapsed
     * state.
     */
    var showDetail = false

    init {
        orientation = VERTICAL
        binding = AdditionalCostWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(orderDetail: OrderDetail) {
        binding.apply {
            tvDetailTransaction.setOnClickListener {
                showDetail()
            }
            ivChevronBottom.setOnClickListener {
                showDetail()
            }
            // lastFourOnly is false only for Golden Bird orders; every other service type asks for
            // the last-four form of the payment name.
            tvPaymentMethodValue.text = PaymentMethodUtils.getPaymentName(
                orderDetail.paymentMethod.orEmpty(),
                orderDetail.paymentDisplayName.orEmpty(), lastFourOnly = !orderDetail.toServiceTypeBundle().isGoldenBird()
            )

            orderDetail.let { order ->
                ivPaymentMethod.loadImage(
                    PaymentMethodUtils
                        .getPaymentIconResId(
                            order.paymentMethod.orEmpty(),
                            order.paymentDisplayName.orEmpty()
                        )
                )
            }

            // An extra cost below 1, such as 0, hides the label, icon and value together, while 1
            // or more shows all three, so the tap set by setOnTapExtra can only be reached then.
            if (orderDetail.extraCost < 1) {
                tvExtraCost.visibility = View.GONE
                ivExtraCost.visibility = View.GONE
                tvExtraCostValue.visibility = View.GONE
            } else {
                tvExtraCost.visibility = View.VISIBLE
                ivExtraCost.visibility = View.VISIBLE
                tvExtraCostValue.visibility = View.VISIBLE
            }

            tvPaymentStatus.visibility = View.GONE
            // Each amount is the string resource prefix followed directly by the formatted number,
            // with no space added between them.
            textPrice.text="${context.getString(R.string.additional_cost_rp)}${
                CurrencyUtils.toCurrencyFormat(orderDetail.getTotalAdditionalCost())
            }"
            tvExtraCostValue.text="${context.getString(R.string.additional_cost_rp)}${
                CurrencyUtils.toCurrencyFormat(orderDetail.extraCost)
            }"

            tvOvertimeValue.text="${context.getString(R.string.additional_cost_rp)}${
                CurrencyUtils.toCurrencyFormat(orderDetail.getOverTimeFee())
            }"
        }

    }

    fun showDetail(){
        // Each call flips the state, so the header text and the chevron act as one toggle; the
        // first call after construction sets it to true and shows the detail section.
        showDetail = !showDetail
        binding.apply {
            clShowDetail.visibility = if (showDetail) View.VISIBLE else View.GONE
            ivChevronBottom.setImageResource(
                if(showDetail)
                    R.drawable.ic_11dp_chevron_down_grey
                else
                    R.drawable.ic_chevron_top_grey
            )
        }
    }

    fun setOnTapExtra(onAction: () -> Unit) {
        binding.ivExtraCost.setOnClickListener {
            onAction.invoke()
        }
    }
}
