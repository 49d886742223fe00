/*
 * A single-line, all-caps text field with a leading icon, an info button and a trailing action
 * button whose look depends on whether the value counts as filled and whether the field has focus.
 * One text watcher reports each change to the onValidated callback with the text, the result of
 * isValid and a message; a second forwards the text to onTextChangedListener and refreshes the
 * action button. The focus listener records focus in hasFocus, notifies the focus callbacks and
 * refreshes the background and button. Setup is chained through builder-style methods, and
 * WidgetBindingAdapter applies font, hint, icon and filled state in one call.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.belnolin.my.sdk.ezride.feature.home.MEZHomeFeature
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.EasyRideEditTextWidgetBinding

open class EasyRideEditTextWidget @JvmOverloads constructor(
    context: Context,
    attributesSet: AttributeSet? = null
) : LinearLayout(context, attributesSet) {

    var binding: EasyRideEditTextWidgetBinding
    var textChangeListener: TextWatcher
    /**
     * Set only through setIsFilled; while true and unfocused, the action button shows a checkmark
     * and ignores taps.
     */
    private var isFilled = false
    /**
     * Mirrors the field's focus as reported by the focus listener; the icon choice and the click
     * guard read it.
     */
    private var hasFocus = false
    /**
     * Defaults to a no-op so the validation watcher can call it before onValidate is set.
     */
    private var onValidated: (String, Boolean, String) -> Unit = { _, _, _ -> }

    var onTextChangedListener: ((String) -> Unit)? = null
    var onOnFocusedListener: ((String) -> Unit)? = null
    var onLostFocusedListener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding =
            EasyRideEditTextWidgetBinding.inflate(LayoutInflater.from(context), this, false)

        // Registered before textChangeListener, so validation results are reported first on each
        // change.
        binding.taxiNumberEditText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(
                    charSequence: CharSequence?, start: Int, count: Int, after: Int
                ) {
                    // The message is a string resource from getMessage, so it is resolved here for
                    // every keystroke.
                    onValidated(
                        this@EasyRideEditTextWidget.binding.taxiNumberEditText.text.toString(),
                        isValid(),
                        context.getString(
                            getMessage(this@EasyRideEditTextWidget.binding.taxiNumberEditText.text.toString())
                        )
                    )
                }

                override fun afterTextChanged(editable: Editable?) = Unit
            })
        }

        // Applied before any text arrives, so typed or pasted input is upper-cased by the filter.
        setAllCaps()
        this@EasyRideEditTextWidget.addView(binding.root)

        // Kept as a field so the same instance can be removed and re-added without stacking
        // duplicates.
        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) = Unit

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
                onTextChangedListener?.invoke(binding.taxiNumberEditText.text.toString())

                // Typing can switch the button on or off, since without the filled flag it only
                // shows for non-blank focused text.
                setActionButtonVisibility()
                setActionButtonIcon()
            }

            override fun afterTextChanged(editable: Editable?) = Unit
        }

        binding.taxiNumberEditText.apply {
            setOnFocusChangeListener { view, isFocused ->
                hasFocus = isFocused
                if (isFocused) {
                    onOnFocusedListener?.invoke(binding.taxiNumberEditText.text.toString())
                } else {
                    onLostFocusedListener?.invoke(binding.taxiNumberEditText.text.toString())
                }
                
                setBackgroundByFocus(focus = isFocused)

                setActionButtonVisibility()
                setActionButtonIcon()
            }
        }

        // Removing first guarantees this watcher is attached only once even if the add is reached
        // again.
        binding.taxiNumberEditText.removeTextChangedListener(textChangeListener)
        binding.taxiNumberEditText.addTextChangedListener(textChangeListener)

        binding.actionButton.setOnClickListener {
            // A filled, unfocused field shows the checkmark, so tapping it does nothing; otherwise
            // the tap clears the text, which in turn fires both watchers with an empty value.
            if (isFilled && !hasFocus) return@setOnClickListener
            binding.taxiNumberEditText.setText("")
        }
    }

    /**
     * Private, yet reachable from the nested WidgetBindingAdapter; it refreshes the button so the
     * new state shows at once.
     */
    private fun setIsFilled(isFilled: Boolean) {
        this.isFilled = isFilled
        setActionButtonVisibility()
        setActionButtonIcon()
    }

    fun setActionButtonVisibility() {
        // Visible when filled, or when the field is focused and holds non-blank text; an
        // unfocused, unfilled field never shows it.
        binding.actionButton.isVisible =
            isFilled || (binding.taxiNumberEditText.hasFocus() && binding.taxiNumberEditText.text.toString()
                .isNotBlank())
    }

    /**
     * Picks the checkmark only for a filled, unfocused field and the cross in every other case,
     * then applies it.
     */
    fun setActionButtonIcon() =
        run {
            if (isFilled && !hasFocus) R.drawable.ic_easy_ride_checkmark else R.drawable.ic_easy_ride_cross
        }.run {
            binding.actionButton.setImageResource(this)
        }

    fun setAllCaps() {
        binding.taxiNumberEditText.filters = arrayOf(InputFilter.AllCaps())
    }

    /**
     * Blank text gives the empty-input error, valid text gives the general_empty_string resource,
     * and anything else gives the format error.
     */
    fun getMessage(text: String): Int {
        return if (text.isBlank()) {
            R.string.easy_ride_error_empty
        } else {
            if (isValid()) {
                R.string.general_empty_string
            } else {
                R.string.easy_ride_error_format
            }
        }
    }

    fun setFocus() = apply { binding.taxiNumberEditText.requestFocus() }

    fun setFontText(font: Int) = apply {
        binding.taxiNumberEditText.typeface = ResourcesCompat.getFont(context, font)
    }

    fun getText() = binding.taxiNumberEditText.text.toString()
    /**
     * Exposed under the JVM name textValue so the property's getter does not clash with the
     * getText function.
     */
    val text: String @JvmName("textValue") get() = getText()

    fun setHint(value: String) = apply { binding.taxiNumberEditText.hint = value }
    
    fun setIcon(icon: Int) = apply { binding.icon.setImageResource(icon) }

    fun setOnTapInfoListener(onTapListener: () -> Unit) =
        apply { binding.infoButton.setOnClickListener { onTapListener() } }

    /**
     * The container, the field and the icon all run the same callback, so a tap anywhere on the
     * row behaves alike.
     */
    fun setOnTapListener(onTapListener: () -> Unit) {
        binding.container.setOnClickListener { onTapListener() }
        binding.taxiNumberEditText.setOnClickListener { onTapListener() }
        binding.icon.setOnClickListener { onTapListener() }
    }

    fun onValidate(onValidated: (String, Boolean, String) -> Unit) = apply { this.onValidated = onValidated }

    /**
     * Validity is decided entirely by the SDK's check on the current text.
     */
    fun isValid() = MEZHomeFeature.isEnableCheckTaxiNumberButtonOnTyping(binding.taxiNumberEditText.text.toString())

    fun setUnFocus() = apply { binding.taxiNumberEditText.clearFocus() }

    // The same background is used whether focused or not
    fun getBackgroundByFocus(focus: Boolean): Int {
        return R.drawable.charm_edit_text_widget_background
    }

    fun setBackgroundByFocus(focus: Boolean) = apply {
        binding.container.background = ContextCompat.getDrawable(context, getBackgroundByFocus(focus))
    }

    object WidgetBindingAdapter {
        @JvmStatic
        fun initialize(
            view: EasyRideEditTextWidget,
            fontText: Int, hint: String, icon: Int, isFilled: Boolean
        ) {
            // setIsFilled comes last because it returns Unit and ends the chain.
            view
                .setFontText(fontText)
                .setHint(hint)
                .setIcon(icon)
                .setIsFilled(isFilled)
        }
    }
}
