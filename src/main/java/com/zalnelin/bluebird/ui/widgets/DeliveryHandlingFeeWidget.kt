/*
 * Shows a delivery handling fee as a rupiah amount inside a vertical layout and forwards taps on
 * its info icon to an action supplied by the caller.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import com.zalnelin.bluebird.databinding.DeliveryHandlingFeeWidgetBinding
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah

open class DeliveryHandlingFeeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    lateinit var binding: DeliveryHandlingFeeWidgetBinding

    init {
        orientation = VERTICAL
        binding = DeliveryHandlingFeeWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(data: MFDFee) = with(binding) {
        // A null fee is shown as zero through orZero.
        tvHandlingFeeValue.text = data.fee.orZero().toRupiah()
    }

    /**
     * Returns the widget so setup calls can be chained after construction.
     */
    fun onClickHandlingFeeInfo(onClick: () -> Unit): DeliveryHandlingFeeWidget = apply {
        binding.ivHandlingFee.setOnClickListener { onClick.invoke() }
    }
}
