/*
 * Draws an input-style row that switches between an unset look showing the hint and a set look
 * showing the value, changing text, icon and background together. setText applies all of this in
 * one pass and is reached from layouts through the data-binding adapter below. Flight-number mode
 * keeps the text on one line and enables the caller's hint icon.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.InputButtonWidgetBinding
import com.zalnelin.bluebird.utils.extension.orFalse

open class InputButtonWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs){

    var binding: InputButtonWidgetBinding

    init {
        orientation = VERTICAL
        binding = InputButtonWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * A null or blank text counts as unset. For example, text "" with hint "Notes*" shows "Notes*"
     * with the add icon and the unset background, then colours the asterisk.
     */
    fun setText(text: String?, hint: String?, hintIcon: Int?, fillIcon: Int?, isFlightNumber: Boolean?) {
        binding.value.text = if (text.isNullOrBlank()) hint else text
        binding.icon.setImageResource(
            if (text.isNullOrBlank()) {
                getHintIcon(hintIcon, isFlightNumber) ?: R.drawable.input_button_add
            } else fillIcon ?: R.drawable.ic_new_notes_driver
        )
        binding.container.background = context.getDrawable(
            if (text.isNullOrBlank()) R.drawable.bg_input_button_unset else R.drawable.bg_input_button_set
        )

        binding.value.isSingleLine = isFlightNumber.orFalse()
        // Non-flight fields may wrap to three lines.
        binding.value.maxLines = if (isFlightNumber.orFalse()) 1 else 3

        // Colour a trailing required-field asterisk red
        if (binding.value.text.isNotEmpty() && binding.value.text.last() == '*') {
            // The span covers only the final character; for "Notes*", whose length is 6, it runs
            // from index 5 to 6.
            val spannable = SpannableString(binding.value.text)
            spannable.setSpan(
                ForegroundColorSpan(context.getColor(R.color.redCardNew)),
                binding.value.text.length-1,
                binding.value.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.value.text = spannable
        }
    }

    /**
     * The caller's hintIcon is used only in flight-number mode; if it is null there, setText falls
     * back to input_button_add.
     */
    private fun getHintIcon(
        hintIcon: Int?,
        isFlightNumber: Boolean?
    ) = if (isFlightNumber.orFalse()) hintIcon else R.drawable.input_button_add

    object WidgetBindingAdapter {
        /**
         * Data binding calls this adapter only when all five attributes are set on the view,
         * because requireAll defaults to true.
         */
        @JvmStatic
        @BindingAdapter("text", "hint", "hint_icon",  "fill_icon","flight_number")
        fun initialize(
            view: InputButtonWidget,
            text: String?,
            hint: String?,
            hintIcon: Int?,
            fillIcon: Int?,
            isFlightNumber: Boolean?

        ) {
            view.setText(text, hint, hintIcon, fillIcon, isFlightNumber)
        }
    }
}
