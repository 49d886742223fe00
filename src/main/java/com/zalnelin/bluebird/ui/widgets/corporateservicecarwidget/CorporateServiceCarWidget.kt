/*
 * Displays a corporate-service car layout and turns on a per-product indicator for each
 * blacklisted car type in its bound data. onCreate inflates the layout and adds it to this view,
 * and onBind then reads the param's list through that binding, so onCreate must have run before
 * onBind.
 */
package com.zalnelin.bluebird.ui.widgets.corporateservicecarwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zalnelin.bluebird.databinding.CorporateServiceCarWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

open class CorporateServiceCarWidget : BaseWidget<CorporateServiceCarWidget, WidgetData<CorporateServiceCarParam>, Any> {

    /**
     * Set only in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CorporateServiceCarWidgetBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflated with attachToRoot false so layout params are built against this parent, then
        // attached by the addView call below.
        binding = CorporateServiceCarWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    // Shows the "new" indicator for each blacklisted car type
    override fun onBind(widgetData: WidgetData<CorporateServiceCarParam>): CorporateServiceCarWidget {
        val param = widgetData.data
        with(binding) {
            // A null list is treated as empty, so nothing changes; types matching none of the four
            // products are skipped, and duplicates just set the same view to VISIBLE again.
            for(blacklistedCarType in param.blacklistedCarTypes.orEmpty()) {
                if(blacklistedCarType.carType == ProductEnum.BLUEBIRD.carType) {
                    newIndicatorBB.visibility = View.VISIBLE
                } else if(blacklistedCarType.carType == ProductEnum.GOLDENBIRD.carType) {
                    newIndicatorGB.visibility = View.VISIBLE
                } else if(blacklistedCarType.carType == ProductEnum.SILVERBIRD.carType) {
                    newIndicatorSB.visibility = View.VISIBLE
                } else if(blacklistedCarType.carType == ProductEnum.SHUTTLE.carType) {
                    newIndicatorCS.visibility = View.VISIBLE
                }
            }
        }
        return this
    }
}
