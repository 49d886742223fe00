/*
 * Banner widget whose only work, in onCreate, is to inflate its layout and add it to itself; it
 * takes untyped WidgetData and overrides no binding.
 */
package com.zalnelin.bluebird.ui.widgets.easyridebanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnelin.bluebird.databinding.EasyRideBannerWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData

open class EasyRideBannerWidget : BaseWidget<EasyRideBannerWidget, WidgetData<Any>, Any> {

    /**
     * Assigned in onCreate; any access before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EasyRideBannerWidgetBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = EasyRideBannerWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }
}
