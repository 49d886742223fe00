/*
 * Builds a vertical toolbar from an inflated binding and offers chainable setters, each returning
 * the widget through apply, that fill in texts, icons and click listeners and switch rows on or
 * off. Most row visibility follows the content passed in, so a blank message hides its row.
 * Setting the plain message hides the highlighted row, but setting the highlighted message leaves
 * the plain row as it is. The flight-number add button sets its visibility first and then applies
 * mandatory styling, which decides the final state of the mandatory icon.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CharmToolbarWidgetBinding

open class CharmToolbarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayout(context, attrs) {

    lateinit var binding: CharmToolbarWidgetBinding

    init {
        orientation = LinearLayout.VERTICAL
        // Inflated without attaching so the root is added explicitly as this layout's child; the
        // binding exists before any setter can run.
        binding = CharmToolbarWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }

    fun setMessage(value: String) = apply {
        binding.navigationMesageText.text = value
        // Visibility follows the text just set, so "" or "  " hides the message row.
        binding.navigationMesage.isVisible = binding.navigationMesageText.text.isNotBlank()
        binding.navigationMessageWithHighlight.isGone = true
    }

    fun setMessageWithHighlight(text: String, highlight: String) = apply {
        binding.navigationMessageWithHighlightText.text = text
        binding.navigationMessageWithHighlightValue.text = highlight
        binding.navigationMessageWithHighlight.isVisible = text.isNotBlank() && highlight.isNotBlank()
    }

    fun setFlightNumberValue(value: String) = apply {
        binding.tvFlightNumber.text = value
            .ifEmpty { context.getString(R.string.set_on_map_flight_number_title_input) }
        // An empty value shows the placeholder string but hides the box; " " is blank but not
        // empty, so the box stays visible with that text.
        binding.boxFlightNumber.isGone = value.isBlank() && value.isEmpty()
    }

    fun setLeftButtonIcon(@DrawableRes iconRes: Int) = apply {
        binding.leftButtonImage.setImageResource(iconRes)
        binding.leftButton.isVisible = true
    }

    fun setRightButtonIcon(@DrawableRes iconRes: Int) = apply {
        binding.rightButtonImage.setImageResource(iconRes)
        binding.rightButton.isVisible = true
    }

    fun setRightButtonIconVisibility(isVisible: Boolean) = apply {
        binding.rightButton.isVisible = isVisible
    }

    fun initialize(
        @DrawableRes leftButtonIconRes: Int? = null,
        @DrawableRes rightButtonIconRes: Int? = null,
        message: String? = null
    ) = apply {
        // Only non-null arguments are applied, in this order; a null leaves the current text or
        // icon untouched.
        message?.also(::setMessage)
        leftButtonIconRes?.also(::setLeftButtonIcon)
        rightButtonIconRes?.also(::setRightButtonIcon)
    }

    fun setOnTapLeftButton(onTap: (View) -> Unit) = apply {
        binding.leftButton.setOnClickListener(onTap)
        // Forwarding through performClick means onTap receives the left button, not the image, as
        // its view.
        binding.leftButtonImage.setOnClickListener { binding.leftButton.performClick() }
    }

    fun setOnTapRightButton(onTap: (View) -> Unit) = apply {
        binding.rightButton.setOnClickListener(onTap)
        // Here the image passes itself to onTap, unlike the left side.
        binding.rightButtonImage.setOnClickListener(onTap)
    }

    fun setOnTapFlightNumber(onTap: (View) -> Unit) = apply {
        binding.boxFlightNumber.setOnClickListener(onTap)
        binding.tvFlightNumber.setOnClickListener(onTap)
        binding.boxAddFlightNumber.setOnClickListener(onTap)
    }

    fun setAddFlightNumberButtonVisibility(flightNumber: String, isMandatory: Boolean, isGoldenBird: Boolean) = apply {
        binding.boxAddFlightNumber.isVisible = flightNumber.isBlank() && isGoldenBird
        binding.iconAddFlightNumberMandatory.isVisible = flightNumber.isBlank() && isGoldenBird
        binding.iconAddFlightNumber.isVisible = flightNumber.isBlank() && isGoldenBird
        binding.tvAddFlightNumber.isVisible = flightNumber.isBlank()
                && isGoldenBird

        // Runs last and overrides the mandatory icon set above: with a blank number, isGoldenBird
        // true and isMandatory false, the box shows but the mandatory icon ends hidden.
        setFlightNumberMandatoryButton(isMandatory)
    }

    fun setFlightNumberMandatoryButton(isMandatory: Boolean) = apply {
        // The background depends only on isMandatory, even when the add box is hidden.
        val drawableButton = if (isMandatory) {
            ResourcesCompat.getDrawable(resources,R.drawable.bg_rounded_all_corners_warning,null)
        } else {
            ResourcesCompat.getDrawable(resources,R.drawable.bg_rounded_all_corners_white, null)
        }
        binding.iconAddFlightNumberMandatory.isVisible = isMandatory
        binding.boxAddFlightNumber.background = drawableButton
    }
}
