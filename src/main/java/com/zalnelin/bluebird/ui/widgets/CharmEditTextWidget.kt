/*
 * A single-line text input is built from a bound layout holding a container, left icon, edit text
 * and right clear icon, stacked in a vertical LinearLayout. Setters return the widget so they can
 * be chained. Callers must call initialize before focus and text-change callbacks fire, because
 * only initialize attaches the text watcher and focus listener. Focus changes and edits switch the
 * container background and the clear icon's visibility. The right icon's click handler goes to
 * whichever of initialize or applyUI runs last, and setOnTapListener replaces the other parts'
 * click handlers.
 */
package com.zalnelin.bluebird.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CharmEditTextWidgetBinding
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.applyImageUI

open class CharmEditTextWidget @JvmOverloads constructor(

    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Held so a later initialize call can detach the watcher it attached before.
     */
    lateinit var textChangeListener: TextWatcher

    var onTextChangedListener: ((text: String) -> Unit)? = null

    /**
     * Called with the current text when the field gains focus, and only once initialize has set
     * the focus listener.
     */
    var onOnFocusedListener: ((text: String) -> Unit)? = null

    /**
     * No setter exists for this callback, so callers assign the property directly.
     */
    var onLostFocusedListener: ((text: String) -> Unit)? = null

    var binding: CharmEditTextWidgetBinding

    init {
        orientation = VERTICAL

        // Inflated without attaching, then added once by addView, so the layout root is a single
        // child of this view.
        binding = CharmEditTextWidgetBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)
    }

    object WidgetBindingAdapter {

        @JvmStatic
        fun initialize(view: CharmEditTextWidget, value: String?) {
            // A null value leaves the current text unchanged.
            value?.let { view.setText(it) }
        }
    }

    val isFocus: Boolean
        get() = binding.editText.isFocused

    fun setReadOnly(value: Boolean) = apply {
        if (value) {
            binding.editText.inputType = InputType.TYPE_CLASS_TEXT
            binding.editText.keyListener = null
            binding.editText.isFocusable = false
        } else {
            binding.editText.keyListener = null
            binding.editText.inputType = InputType.TYPE_CLASS_TEXT
            binding.editText.isFocusable = true
        }
    }

    /**
     * Focusability is restored first, since setReadOnly(true) may have cleared it and requestFocus
     * would then have no effect.
     */
    fun setFocus() = apply {
        binding.editText.isFocusable = true
        binding.editText.requestFocus()
    }

    fun setText(value: String) = apply {
        binding.editText.setText(value)
    }

    fun getText() = binding.editText.text.toString()

    // Property forms of getText and setHint, as the pages read and set them.
    val text: String @JvmName("textValue") get() = getText()
    var hint: String @JvmName("hintValue") get() = binding.editText.hint?.toString().orEmpty()
        @JvmName("hintValue") set(value) { setHint(value) }

    fun setHint(value: String) = apply {
        binding.editText.hint = value
    }

    fun setIcon(@DrawableRes resource: Int) = apply {
        binding.leftIcon.setImageResource(resource)
    }

    fun setOnTextChanged(onTextChanged: (text: String) -> Unit) = apply {
        onTextChangedListener = onTextChanged
    }

    fun setOnFocused(onOnFocused: (text: String) -> Unit) = apply {
        onOnFocusedListener = onOnFocused
    }

    /**
     * Calling this again is supported: the old watcher is removed before a new one replaces it.
     * Focus and clear-click listeners are simply overwritten.
     */
    fun initialize(@DrawableRes resource: Int, hint: String) = apply {
        setHint(hint)
        setIcon(resource)

        if (::textChangeListener.isInitialized) {
            binding.editText.removeTextChangedListener(textChangeListener)
        }

        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            @SuppressLint("CheckResult")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear icon is shown only while the field is focused and not empty. For
                // example, focused "ab" gives VISIBLE and "" gives GONE.
                setClearButtonVisibility(binding.editText.text.isNotEmpty() && binding.editText.hasFocus())
                onTextChangedListener?.invoke(binding.editText.text.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        }

        binding.rightIcon.setOnClickListener {
            // Emptying the text triggers the watcher, which hides this icon and reports "" to
            // onTextChangedListener.
            binding.editText.setText("")
        }

        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onOnFocusedListener?.invoke(binding.editText.text.toString())
            } else {
                onLostFocusedListener?.invoke(binding.editText.text.toString())
            }

            // Leaving focus hides the clear icon even when there is text.
            setClearButtonVisibility(binding.editText.text.isNotEmpty() && hasFocus)
            setBackgroundByFocus(hasFocus)
        }

        // Removing before adding keeps the same watcher from being registered twice.
        binding.editText.removeTextChangedListener(textChangeListener)
        binding.editText.addTextChangedListener(textChangeListener)
    }

    fun setClearButtonVisibility(visibility: Boolean) = apply {
        binding.rightIcon.visibility = if (visibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setBackgroundByFocus(hasFocus: Boolean) = apply {
        binding.container.background = ContextCompat.getDrawable(context, getBackgroundByFocus(hasFocus))
    }

    /**
     * This replaces the click listeners that initialize or applyUI set on these three parts.
     */
    fun setOnTapListener(onTapListener: () -> Unit) {
        binding.container.setOnClickListener { onTapListener() }
        binding.editText.setOnClickListener { onTapListener() }
        binding.leftIcon.setOnClickListener { onTapListener() }
    }

    /**
     * The 45 dp right padding leaves room for a button, but only while the field is unfocused and
     * show is true. Any other case clears all padding.
     */
    fun setPaddingReverseButton(show: Boolean) = apply {
        if (!binding.editText.isFocused && show) {
            binding.editText.setPadding(0, 0, context.dp2px(45F), 0)
        } else {
            binding.editText.setPadding(0, 0, 0, 0)
        }
    }

    fun moveCursorPositionAtEnd() {
        try {
            // The cursor is placed after the last character, so "hello" gives position 5.
            binding.editText.setSelection(binding.editText.text.toString().length)
        } catch (exc: Exception) {
            // selection failures are ignored
        }
    }

    /**
     * Each lambda styles one part from the UI model that widget.applyWidgetUI passes to it. The
     * returned binding is the same one this widget holds.
     */
    fun applyUI(
        widget: MFDFormFieldWidget,
        onClick: () -> Unit = {},
        onRightIconClick: () -> Unit = {},
    ): CharmEditTextWidgetBinding {
        val binding = binding

        widget.applyWidgetUI(
            { selfUI ->
                binding.container.run {
                    setOnClickListener {
                        // isClickable is read when the click happens, not when the listener is
                        // set.
                        if (selfUI.isClickable) {
                            onClick()
                        }
                    }
                    applyUI(selfUI)
                }
            },
            { leftIconUI ->
                binding.leftIcon.run {
                    setOnClickListener {
                        if (leftIconUI.isClickable) {
                            onClick()
                        }
                    }
                    applyImageUI(leftIconUI)
                }
            },
            { editTextUI ->
                binding.editText.run {
                    setOnClickListener {
                        if (editTextUI.isClickable) {
                            onClick()
                        }
                    }
                    applyUI(editTextUI)
                }
            },
            { rightIconUI ->
                binding.rightIcon.run {
                    // Only this handler calls onRightIconClick, and it replaces the clear-text
                    // click that initialize set.
                    setOnClickListener {
                        if (rightIconUI.isClickable) {
                            onRightIconClick()
                        }
                    }
                    applyImageUI(rightIconUI)
                }
            },
        )

        return binding
    }

    /**
     * The focused state maps to the focused background and every other state maps to the unfocused
     * one.
     */
    fun getBackgroundByFocus(hasFocus: Boolean): Int {
        return if (hasFocus) {
            R.drawable.charm_edit_text_widget_background
        } else {
            R.drawable.charm_edit_text_widget_background_unfocus
        }
    }

}
