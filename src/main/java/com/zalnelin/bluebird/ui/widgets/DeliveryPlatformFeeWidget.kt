/*
 * Displays a delivery platform fee in rupiah. When the fee is marked free of charge, it shows zero
 * as the value and the original amount struck through in a second text view that is otherwise
 * hidden. Taps on the info icon go to an action supplied by the caller.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import com.zalnelin.bluebird.databinding.DeliveryPlatformFeeWidgetBinding
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah

class DeliveryPlatformFeeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    lateinit var binding: DeliveryPlatformFeeWidgetBinding

    init {
        orientation = VERTICAL
        binding = DeliveryPlatformFeeWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(platformFee: MFDFee) = with(binding) {
        val fee = platformFee.fee.orZero().toRupiah()
        tvPlatformFeeValue.text = fee
        // Visibility follows the flag on each bind, so rebinding with a charged fee hides a
        // strikethrough left from an earlier free bind.
        tvPlatformFeeStrikethrough.isVisible = platformFee.isFreeOfCharge
        if (platformFee.isFreeOfCharge) {
            val spannableString = SpannableString(fee)
            spannableString.apply {
                // The span covers the whole formatted string, from index 0 to its length.
                setSpan(StrikethroughSpan(), 0, fee.length, 0)
            }
            // Overrides the value set above, so free fees read as zero next to the struck-through
            // original.
            tvPlatformFeeValue.text = 0.toRupiah()
            tvPlatformFeeStrikethrough.text = spannableString
        }
    }

    fun onCLickPlatformFeeInfo(onClick: () -> Unit): DeliveryPlatformFeeWidget = apply {
        binding.ivPlatformFee.setOnClickListener { onClick.invoke() }
    }
}
