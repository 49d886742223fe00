/*
 * Wraps an address text field with a leading icon, a clear button and a background that changes
 * with focus. Most setters return the widget so calls can be chained. initialize must run before
 * typing or focus changes reach the text, focus and lost-focus callbacks, because it installs the
 * text watcher and the focus listener. applyUI restyles the same views from an MFDFormFieldWidget
 * and replaces their click listeners, as does setOnTapListener, so whichever of these runs last
 * decides what a tap does.
 */
package com.zalnelin.bluebird.ui.widgets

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
import androidx.databinding.BindingAdapter
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.AddressEditTextWidgetBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.dp2px

open class AddressEditTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding: AddressEditTextWidgetBinding
    /**
     * Gets the whole field text on every change, not just the changed span; set through
     * setOnTextChanged.
     */
    var onTextChangedListener: ((value: String) -> Unit)? = null
    var onOnFocusedListener: ((value: String) -> Unit)? = null
    /**
     * Has no chained setter, so it is assigned directly; it gets the text when the field loses
     * focus.
     */
    var onLostFocusedListener: ((value: String) -> Unit)? = null

    /**
     * Kept so that initialize can remove the watcher from an earlier call before it adds a new
     * one.
     */
    lateinit var textChangeListener: TextWatcher

    val isFocus: Boolean
        get() = binding.editTextvalue.isFocused

    init {
        orientation = VERTICAL
        binding = AddressEditTextWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Passing true drops the key listener and makes the field unfocusable, so it shows text but
     * takes no typing. Passing false only makes it focusable again. In both cases the input type
     * is reset to plain text.
     */
    fun setReadOnly(isEnabled: Boolean): AddressEditTextWidget {
        binding.editTextvalue.inputType = InputType.TYPE_CLASS_TEXT
        if (isEnabled) binding.editTextvalue.keyListener = null
        binding.editTextvalue.isFocusable = !isEnabled
        return this
    }

    /**
     * Focusability is restored first because requestFocus has no effect on a view that cannot take
     * focus, as after setReadOnly(true).
     */
    fun setFocus(): AddressEditTextWidget {
        binding.editTextvalue.isFocusable = true
        binding.editTextvalue.requestFocus()
        return this
    }

    fun setText(value: String): AddressEditTextWidget {
        binding.editTextvalue.setText(value)
        return  this
    }

    // Property forms of getText and setHint, as the pages read and set them.
    val text: String @JvmName("textValue") get() = getText()
    /**
     * The JvmName annotations give these accessors JVM names that do not collide with the getText
     * and setHint functions.
     */
    var hint: String @JvmName("hintValue") get() = binding.editTextvalue.hint?.toString().orEmpty()
        @JvmName("hintValue") set(value) { setHint(value) }

    fun getText(): String {
        return binding.editTextvalue.text.toString()
    }

    fun setHint(value: String): AddressEditTextWidget {
        binding.editTextvalue.hint = value
        return this
    }

    fun setIcon(@DrawableRes iconRes: Int): AddressEditTextWidget {
        binding.icon.setImageResource(iconRes)
        return this
    }

    fun setOnTextChanged(onTextChanged: (value: String) -> Unit): AddressEditTextWidget {
        onTextChangedListener = onTextChanged
        return this
    }

    fun setOnFocused(onOnFocused: (value: String) -> Unit): AddressEditTextWidget {
        onOnFocusedListener = onOnFocused
        return this
    }

    fun initialize(@DrawableRes iconRes: Int, hint: String): AddressEditTextWidget {
        setHint(hint).setIcon(iconRes)
        // Without this removal each call would leave one more watcher attached, and the callbacks
        // would fire once per call.
        if (this::textChangeListener.isInitialized) {
            binding.editTextvalue.removeTextChangedListener(textChangeListener)
        }
        textChangeListener = object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                //not implemented
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not implemented
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Visible only while the field holds text and has focus. Typing "a" while focused
                // shows it, and deleting back to empty hides it.
                setClearButtonVisibility(binding.editTextvalue.text.isNotEmpty() && binding.editTextvalue.hasFocus())
                onTextChangedListener?.invoke(binding.editTextvalue.text.toString())
            }
        }
        // Setting empty text triggers the watcher, which hides this button and reports an empty
        // string to onTextChangedListener.
        binding.clearButton.setOnClickListener {
            binding.editTextvalue.setText("")
        }
        // Reports the current text to the matching callback first, then updates the clear button
        // and swaps the container background for the new focus state.
        binding.editTextvalue.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                onOnFocusedListener?.invoke(binding.editTextvalue.text.toString())
            } else {
                onLostFocusedListener?.invoke(binding.editTextvalue.text.toString())
            }
            setClearButtonVisibility(binding.editTextvalue.text.isNotEmpty() && hasFocus)
            setBackgroundByFocus(hasFocus)
        }
        binding.editTextvalue.removeTextChangedListener(textChangeListener)
        binding.editTextvalue.addTextChangedListener(textChangeListener)
        return this
    }

    fun setClearButtonVisibility(isVisible: Boolean): AddressEditTextWidget {
        binding.clearButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    fun setBackgroundByFocus(hasFocus: Boolean): AddressEditTextWidget {
        binding.container.background = ContextCompat
            .getDrawable(context, getBackgroundByFocus(hasFocus))
        return  this
    }

    fun setOnTapListener(onTapListener: () -> Unit) {
        binding.container.setOnClickListener {
            onTapListener.invoke()
        }
        binding.editTextvalue.setOnClickListener {
            onTapListener.invoke()
        }
        binding.icon.setOnClickListener {
            onTapListener.invoke()
        }
    }

    /**
     * With isReverse true and the field unfocused, 45 dp of right padding is kept. In every other
     * case all four paddings become zero, which also replaces any padding set in the layout.
     */
    fun setPaddingReverseButton(isReverse: Boolean): AddressEditTextWidget {
        if(binding.editTextvalue.isFocused || !isReverse){
            binding.editTextvalue.setPadding(0, 0, 0, 0)
        }else{
            binding.editTextvalue.setPadding(0, 0, context.dp2px(45f), 0)
        }
        return this
    }
    fun getBackgroundByFocus(hasFocus: Boolean): Int {
        return if(hasFocus){
            R.drawable.charm_edit_text_widget_background
        }else{
            R.drawable.charm_edit_text_widget_background_unfocus
        }
    }

    fun moveCursorPositionAtEnd() {
        try {
            // Any exception from setSelection is swallowed, so a failed call leaves the cursor
            // where it was.
            binding.editTextvalue.setSelection(binding.editTextvalue.text.toString().length)
        } catch (e: Exception) { }
    }

    object WidgetBindingAdapter {
        /**
         * Backs the app:initialize data binding attribute. It only sets the text and does not call
         * initialize(); a null value leaves the current text as it is.
         */
        @JvmStatic
        @BindingAdapter("app:initialize")
        fun initialize(view: AddressEditTextWidget, value: String?) {
            value?.let { view.setText(it) }
        }
    }

    /**
     * Passes four lambdas to widget.applyWidgetUI, one each for the container, the left icon, the
     * text field and the clear button. Each click listener checks its model's isClickable at tap
     * time. The first three call onClick, and the clear button calls onRightIconClick, which
     * replaces the text-clearing listener that initialize set.
     */
    fun applyUI(
        widget: MFDFormFieldWidget,
        onClick: () -> Unit = {},
        onRightIconClick: () -> Unit = {}
    ): AddressEditTextWidgetBinding {
        binding.apply {
            widget.applyWidgetUI(
                { widgetUI ->
                    container.setOnClickListener {
                        if (widgetUI.isClickable) {
                            onClick.invoke()
                        }
                    }
                    container.apply { applyUI(widgetUI) }
                },
                { leftIcon ->
                    icon.setOnClickListener {
                        if (leftIcon.isClickable) {
                            onClick.invoke()
                        }
                    }
                    icon.apply { applyImageUI(leftIcon) }
                },
                { editTextui ->
                    editTextvalue.setOnClickListener {
                        if (editTextui.isClickable) {
                            onClick.invoke()
                        }
                    }
                    editTextvalue.apply { applyUI(editTextui) }
                },
                { rightIcon ->
                    clearButton.setOnClickListener {
                        if (rightIcon.isClickable) {
                            onRightIconClick.invoke()
                        }
                    }
                    clearButton.apply { applyImageUI(rightIcon) }
                }
            )
        }
        return binding
    }
}
