/*
 * A vertical LinearLayout showing a cross-sell message from HomeFragment.crossSellTitle in the
 * app's language. A tap passes the campaign id to a caller-supplied callback.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalnelin.bluebird.databinding.CrossSellWidgetBinding
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.getLanguageEN
import com.zalnelin.bluebird.utils.extension.getLanguageID

open class CrossSellWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding: CrossSellWidgetBinding

    init {
        orientation = VERTICAL
        binding = CrossSellWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        if (HomeFragment.crossSellTitle.isNotEmpty()) {
            // The language is looked up with "in" as the fallback. Only "en" uses getLanguageEN;
            // any other value, including the fallback, uses getLanguageID. An empty title leaves
            // the layout's text.
            binding.tvCrossSellMessage.text =
                when (LocaleHelper.retrieveAppLanguage(context, "in")) {
                    "en" -> {
                        getLanguageEN(HomeFragment.crossSellTitle)
                    }
                    else -> {
                        getLanguageID(HomeFragment.crossSellTitle)
                    }
                }

        }
        addView(binding.root)
    }

    fun setOnTapListener(onTapListener: (String) -> Unit): CrossSellWidget {
        // The campaign id is read when the tap happens, so it reflects the value at that moment
        // rather than when the listener was set.
        binding.tvCrossSellMessage.setOnClickListener {
            onTapListener.invoke(HomeFragment.crossSellTitleCampaignId)
        }
        return this
    }
}
