/*
 * Shows one saved payment card: its display name, its logo, its expiry text and an optional
 * expired state. setPaymentData fills every field of the binding from a PaymentMethod. If
 * isCreditCardExpired reports true, it then calls setExpired. setExpired only switches on the red
 * text and the expired icon, and callers can also invoke it directly.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.CardCcBinding
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.extension.loadImageNoCache

class CardCCWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding = CardCcBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun setPaymentData(data: PaymentMethod) {
        binding.tvCcNumber.text = data.getDisplayName()
        // The small logo URL is passed, or an empty string when no URL is present.
        // PaymentMethodUtils picks the error drawable from the card's type and display values.
        binding.iconCc.loadImageNoCache(
            url = data.logoUrl?.small.orEmpty(),
            error = PaymentMethodUtils.getPaymentIconResId(
                data.type.orEmpty(),
                data.display.orEmpty()
            ),
            options = RequestOptions().centerInside()
        )
        // A four-character expiry is split into two-character halves, so "0327" becomes "03/27".
        // Any other length is shown as it is, and a null expiry leaves the text null.
        binding.validCard.text = data.expiryDate?.let { month ->
            if (month.length == 4) {
                String.format("%s/%s", month.substring(0, 2), month.substring(2, 4))
            } else {
                data.expiryDate.toString()
            }
        }

        // Nothing here turns the red styling off, so the expired look only ever turns on.
        if (data.isCreditCardExpired())
            setExpired()
    }

    fun setExpired() {
        binding.validCard.setTextColor(resources.getColor(R.color.redInfo, null))
        binding.validTitle.setTextColor(resources.getColor(R.color.redInfo, null))
        binding.expiredIcon.isVisible = true
    }

}
