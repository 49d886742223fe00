/*
 * Shows a code entry made of four boxes. A hidden-behaviour EditText takes the typed characters,
 * and each change is spread one character per box in displays. The combined box text then picks
 * the default or info look and what isEnableButton receives. onFullCode fires when the raw input
 * length equals the box count. Each show method recolours tvMessage and every box and swaps their
 * backgrounds, so the next edit replaces an error look.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.extension.orEmpty

class PinNumberWidget(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var pin: EditText
    /**
     * Filled in init in pin1 to pin4 order. That order maps character positions to boxes, and its
     * size is the full code length.
     */
    var displays = mutableListOf<TextView>()
    lateinit var tvMessage: TextView

    /**
     * Both callbacks default to no-ops, so owners may leave them unset. onTextChanges invokes them
     * on every edit.
     */
    var isEnableButton: (Boolean) -> Unit  = {}
    var onFullCode: () -> Unit = {}

    /**
     * Rebuilt from the boxes on each read rather than from pin, so it never holds more than
     * displays.size characters, even when pin holds more.
     */
    val text: String
        get() {
            var data = ""
            displays.forEach {
                data += it.text

            }
            return data
        }

    init {
        orientation = VERTICAL
        val view =
            LayoutInflater.from(context).inflate(R.layout.pin_number_widget, null)
        view?.apply {
            displays.add(findViewById(R.id.pin1))
            displays.add(findViewById(R.id.pin2))
            displays.add(findViewById(R.id.pin3))
            displays.add(findViewById(R.id.pin4))
            tvMessage = findViewById(R.id.tvMessage)
            pin = findViewById<EditText>(R.id.pin).apply {

                // Disable selection, cursor and long-press editing
                isLongClickable = false
                setTextIsSelectable(false)
                isCursorVisible = false
                movementMethod = null

                // Tapping moves the selection to the end, so new characters append and fill the
                // boxes left to right.
                setOnClickListener {
                    setSelection(text.toString().length)
                }
            }

            pin.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onTextChanges(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Must run after tvMessage and displays are assigned, since it writes to both. Reading
            // the lateinit tvMessage earlier would throw.
            showAppearanceDefault()
        }

        addView(view)
    }

    fun setText(text: String) {
        pin.setText(text)
    }

    fun showError(message: String) {
        tvMessage.text = message
        val newColor = Color.parseColor("#982818")
        tvMessage.setTextColor(newColor)

        displays.forEach {
            it.setTextColor(newColor)
            it.background = ContextCompat.getDrawable(context,
                R.drawable.bg_otp_pin_error
            )
        }
    }

    fun showAppearanceDefault() {
        tvMessage.text = ""
        val newColor = Color.parseColor("#005EB8")
        tvMessage.setTextColor(newColor)
        displays.forEach {
            it.setTextColor(newColor)
            it.background = ContextCompat.getDrawable(context,
                R.drawable.bg_otp_pin
            )
        }
    }

    fun showAppearanceInfo(message: String) {
        tvMessage.text = message
        val newColor = Color.parseColor("#005EB8")
        tvMessage.setTextColor(newColor)
        displays.forEach {
            it.setTextColor(newColor)
            it.background = ContextCompat.getDrawable(context,
                R.drawable.bg_otp_pin_info
            )
        }
    }

    fun focus() {
        pin.requestFocus()
    }

    /**
     * With four boxes, "1234" puts one character in each box, so text has length 4: the info look
     * shows, isEnableButton gets true and onFullCode runs. "12345" shows only its first four
     * characters, which still enables the button, but its length of 5 differs from 4, so
     * onFullCode is skipped.
     */
    fun onTextChanges(codeText: String) {
        displays.forEachIndexed {index, textView ->
            textView.text = codeText.getOrNull(index).orEmpty()
        }

        if(text.length == displays.size) {
            showAppearanceInfo("")
            isEnableButton(true)
        }else {
            showAppearanceDefault()
            isEnableButton(false)
        }

        if(codeText.length == displays.size){
            onFullCode()
        }
    }
}
