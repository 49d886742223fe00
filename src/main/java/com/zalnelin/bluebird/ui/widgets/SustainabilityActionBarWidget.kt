/*
 * Shows a title, description, icon and subscription switch from a parcelable data object, and can
 * swap that content for a shimmer placeholder. onCreate creates the binding that every other
 * method reads, so it must run before onBind, the listener setter or showLoading.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.annotation.DrawableRes
import com.zalnelin.bluebird.databinding.SustainabilityActionBarWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import kotlinx.parcelize.Parcelize

open class SustainabilityActionBarWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWidget<SustainabilityActionBarWidget, SustainabilityActionBarWidget.SustainabilityActionBarData, Any>(context, attrs) {

    lateinit var binding: SustainabilityActionBarWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflated unattached so the root can be added as this widget's child on the next line.
        binding =
            SustainabilityActionBarWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(data: SustainabilityActionBarData): SustainabilityActionBarWidget {
        binding.widgetTitle.setText(data.title)
        binding.widgetDescription.setText(data.description)
        binding.widgetIcon.setImageResource(data.iconRes)
        // If a listener is already registered, this assignment fires it when the checked state
        // changes.
        binding.switchFund.isChecked = data.isSubscribe
        return this
    }

    /**
     * Replaces any earlier listener on the switch; the lambda gets the switch and its new checked
     * state.
     */
    fun setOnSwitchCheckedListener(listener: (CompoundButton, Boolean) -> Unit) {
        binding.switchFund.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.invoke(buttonView, isChecked)
        }
    }

    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.showShimmer(true)
            binding.loading.visibility = VISIBLE
            binding.loading.setAllEnabled(false)
            // INVISIBLE rather than GONE keeps the content's space in the layout, so the widget
            // does not resize while loading.
            binding.widgetTitle.visibility = INVISIBLE
            binding.widgetDescription.visibility = INVISIBLE
            binding.widgetIcon.visibility = INVISIBLE
            binding.switchFund.visibility = INVISIBLE
        } else {
            binding.loading.visibility = GONE
            binding.loading.stopShimmer()
            binding.loading.hideShimmer()
            binding.widgetTitle.visibility = VISIBLE
            binding.widgetDescription.visibility = VISIBLE
            binding.widgetIcon.visibility = VISIBLE
            binding.switchFund.visibility = VISIBLE
        }
    }

    /**
     * isSubscribe defaults to false, leaving the switch unchecked unless the caller sets it.
     */
    @Parcelize
    data class SustainabilityActionBarData(
        val title: String,
        val description: String,
        @DrawableRes
        val iconRes: Int,
        val isSubscribe: Boolean = false
    ) : Parcelable
}
