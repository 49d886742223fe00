/*
 * Inflates one layout into a vertical LinearLayout and fills it from one OrderDisplay.Fleet
 * through bind, which can be called again to refresh the same views. The price and badge rows are
 * made visible only when their text is non-empty. When price or badge is null, their views are
 * left untouched, so a reused widget keeps the visibility and text from its previous bind.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zalnelin.bluebird.data.order.models.OrderDisplay
import com.zalnelin.bluebird.databinding.SingleFleetInfoWidgetBinding
import com.zalnelin.bluebird.utils.extension.loadImage

open class SingleFleetInfoWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var binding: SingleFleetInfoWidgetBinding

    init {
        orientation = VERTICAL
        binding = SingleFleetInfoWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }


    fun bind(data: OrderDisplay.Fleet) {

        with(binding) {

            icon.loadImage(data.icon)
            service.text = data.title

            // A null passenger becomes an empty string, so the capacity widget always receives
            // text. Its first argument is passed as null.
            capacityWidget.bind(null, data.passenger?.text.orEmpty())

            // The text and icon are assigned even when the text is empty; in that case only the
            // row is hidden.
            data.price?.let { price ->
                priceInfo.isVisible = !price.text.isNullOrEmpty()
                textPrice.text = price.text
                iconDynamicPrice.loadImage(price.priceStateIcon)
            }

            data.badge?.let { badge ->
                promoInfo.isVisible = !badge.text.isNullOrEmpty()
                textPromo.text = badge.text
                iconPromo.loadImage(badge.icon)
            }
        }
    }

}
