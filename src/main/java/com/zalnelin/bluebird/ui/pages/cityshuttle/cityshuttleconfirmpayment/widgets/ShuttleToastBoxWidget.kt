/*
 * A ConstraintLayout that inflates its toast-box layout and hands styling of it to a
 * MSTWarningPaymentWidget; build the view, then call applyUI.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTWarningPaymentWidget
import com.zalnelin.bluebird.databinding.ShuttleToastBoxWidgetBinding
import androidx.constraintlayout.widget.ConstraintLayout

class ShuttleToastBoxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: ShuttleToastBoxWidgetBinding

    init {
        // Inflated with attachToRoot false, so the next line has to add the root as a child
        // explicitly.
        binding = ShuttleToastBoxWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun applyUI(widget: MSTWarningPaymentWidget) = binding.apply {
        // Passes the applyUI extensions of the root and text views to the widget as callbacks,
        // then returns the binding.
        widget.applyWidgetUI(root::applyUI, toastBoxWidgetText::applyUI)
    }
}
