/*
 * Shows a home action bar with a title, a description, a leading icon and an arrow icon, all taken
 * from a parcelable data class. It plugs into BaseWidget through onCreate, which inflates the
 * binding, and onBind, which fills in the views.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.zalnelin.bluebird.databinding.HomeActionBarWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import kotlinx.parcelize.Parcelize

class HomeActionBarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<HomeActionBarWidget, HomeActionBarWidget.HomeActionBarData, Any>(
    context,
    attrs
) {

    /**
     * This field is lateinit and is assigned only in onCreate, so reading it in onBind before
     * onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeActionBarWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = HomeActionBarWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    /**
     * Each call overwrites all four views, and apply returns this widget.
     */
    override fun onBind(data: HomeActionBarData) = apply {
        binding.widgetTitle.text = data.title
        binding.widgetDescription.text = data.description
        binding.widgetIcon.setImageResource(data.iconRes)
        binding.arrowIcon.setImageResource(data.arrowIconRes)
    }

    /**
     * Both icon fields must be drawable resource ids, because they go straight to
     * setImageResource.
     */
    @Keep
    @Parcelize
    data class HomeActionBarData(
        val title: String,
        val description: String,
        @DrawableRes
        val iconRes: Int,
        @DrawableRes
        val arrowIconRes: Int
    ) : Parcelable
}
