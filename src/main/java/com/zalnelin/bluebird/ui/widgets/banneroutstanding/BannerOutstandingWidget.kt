package com.zalnelin.bluebird.ui.widgets.banneroutstanding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.zalnelin.bluebird.databinding.BannerOutstandingWidgetBinding

open class BannerOutstandingWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
): ConstraintLayout(context, attrs){
    /**
     * Inflated without attaching, then added in init, so the binding's root is this layout's only
     * child.
     */
    val binding: BannerOutstandingWidgetBinding = BannerOutstandingWidgetBinding.inflate(
            LayoutInflater.from(context), this, false
    )
    init {
        addView(binding.root)
    }
    /**
     * Returns this widget so bind and setOnClickPayment can be chained.
     */
    fun bind(result: MORCheckOutstandingDisplay): BannerOutstandingWidget = binding.run {
        tvTitleBanner.text = result.title
        tvDescBanner.text = result.description
        return@run this@BannerOutstandingWidget
    }
    fun setOnClickPayment(onClick: () -> Unit): BannerOutstandingWidget{
        binding.btnPayBanner.setOnClickListener { onClick() }
        return this
    }
}
