/*
 * Shows a title, description and icon taken from a parcelable data object, with no switch or
 * loading state. onCreate builds the binding that onBind reads, so it must run first.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.zalnelin.bluebird.databinding.SustainabilityContributionBarWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import kotlinx.parcelize.Parcelize

open class SustainabilityContributionBarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseWidget<SustainabilityContributionBarWidget, SustainabilityContributionBarWidget.SustainabilityContributionBarData, Any>(
        context,
        attrs
    ) {

    lateinit var binding: SustainabilityContributionBarWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflated unattached, then added as this widget's only child on the next line.
        binding =
            SustainabilityContributionBarWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(data: SustainabilityContributionBarData): SustainabilityContributionBarWidget {
        binding.widgetTitle.setText(data.title)
        binding.widgetDescription.setText(data.description)
        binding.widgetIcon.setImageResource(data.iconRes)
        // Returning the widget lets callers chain onBind with other calls.
        return this
    }

    @Parcelize
    data class SustainabilityContributionBarData(
        val title: String,
        val description: String,
        @DrawableRes val iconRes: Int
    ) : Parcelable
}
