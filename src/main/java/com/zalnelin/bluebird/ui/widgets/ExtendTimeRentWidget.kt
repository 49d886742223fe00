/*
 * Shows an overtime fee in a card, either as title, description, label and a rupiah-formatted
 * price, or as a shimmer placeholder while loading. Callers toggle setLoading around fetching a
 * GetOverTimeFeeResult and pass it to setWidgetData.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.belnolin.my.sdk.foundation.feature.fee.result.GetOverTimeFeeResult
import com.google.android.material.card.MaterialCardView
import com.zalnelin.bluebird.databinding.ExtendTimeRentWidgetBinding
import com.zalnelin.bluebird.utils.extension.toRupiah

class ExtendTimeRentWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : MaterialCardView(context, attributeSet) {

    /**
     * Inflated unattached and added once in init.
     */
    private val binding = ExtendTimeRentWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    public fun setWidgetData(data: GetOverTimeFeeResult) = with(data) {
        binding.title.text = title
        binding.description.text = description
        binding.label.text = label
        // The fee value is shown as rupiah through the toRupiah extension.
        binding.price.text = value.toRupiah()
    }

    public fun setLoading(loading: Boolean){
        // Content and shimmer are shown one at a time.
        binding.layoutContent.isVisible = !loading
        binding.shimmerLayout.isVisible = loading
        if (loading) {
            binding.shimmerLayout.showShimmer(true)
            // The root is forced visible only when loading starts; finishing leaves its visibility
            // as it was.
            binding.root.isVisible = true
        } else {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()
        }
    }
}
