/*
 * Wraps an inflated info-banner layout in a ConstraintLayout and offers two ways to fill it, each
 * returning the widget for chaining: a string resource formatted by
 * StringFormatUtils.setStringBold, or raw text together with an icon loaded from a URL.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.BannerInfoWidgetBinding
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.extension.loadImage

class BannerInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated without attaching and then added in init, so the layout exists as soon as the
     * widget is constructed.
     */
    val binding = BannerInfoWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun bind(message: Int): BannerInfoWidget {
        binding.apply {
            tvInfoBanner.text = StringFormatUtils.setStringBold(context, message)
        }
        return this
    }

    fun bindInfo(text: String, iconUrl: String): BannerInfoWidget {
        binding.apply {
            tvInfoBanner.text = text
            icInfoBanner.loadImage(iconUrl)
        }
        return this
    }

}
