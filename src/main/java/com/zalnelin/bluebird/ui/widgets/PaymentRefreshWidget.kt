/*
 * Shows a refresh control with a shimmer loading state. onBind applies the incoming loading flag
 * and sets a click listener that switches to loading at once and then notifies the Action. binding
 * is assigned in onCreate and must be set before onBind or loading runs.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.PaymentRefreshWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData

class PaymentRefreshWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<
        PaymentRefreshWidget,
        WidgetData<PaymentRefreshWidget.Param>,
        PaymentRefreshWidget.Action
        >(context, attrs) {

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = PaymentRefreshWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: WidgetData<Param>): PaymentRefreshWidget {
        loading(widgetData.isLoading)

        // The shimmer starts before the callback so feedback is immediate. With no action set,
        // nothing is notified and the shimmer stays on until loading(false) or a later bind clears
        // it.
        binding.refreshLayout.setOnClickListener {
            loading(true)
            action?.onRefreshClicked()
        }

        return this
    }

    fun loading(isLoading: Boolean){
        if (isLoading) {
            binding.loading.showShimmer(true)
        } else {
            binding.loading.hideShimmer()
        }
    }

    data class Param(
        val orderDetail: OrderDetail
    )

    interface Action {
        fun onRefreshClicked()
    }

    // Reading this before onCreate assigns it throws, because it is lateinit.
    lateinit var binding : PaymentRefreshWidgetBinding
}
