/*
 * Shows a single info banner whose text comes from a string resource combined with one data value
 * through StringFormatUtils.setStringBoldWithData. The binding is inflated unattached and then
 * added once in init, so the banner is this layout's only child.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.CarbonSavingsEmissionInfoWidgetBinding
import com.zalnelin.bluebird.utils.StringFormatUtils

open class CarbonSavingsEmissionInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding =
        CarbonSavingsEmissionInfoWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun bind(
        @StringRes textRes: Int,
        data: String
    ): CarbonSavingsEmissionInfoWidget {
        binding.tvInfoBanner.text = StringFormatUtils.setStringBoldWithData(context, textRes, data)
        // Returning the widget lets a caller create it and bind it in one expression.
        return this
    }
}
