/*
 * Inline message box whose container is shown only while its text is non-blank. A string resource
 * can be passed instead of text.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zalnelin.bluebird.databinding.ToastBoxWidgetBinding

open class ToastBoxWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding = ToastBoxWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    ).also {
        addView(it.root)
    }

    fun setMessage(message: String) {
        binding.toastBoxWidgetText.text = message
        // Blank or whitespace-only text hides the box, so setMessage("") works as a hide call.
        binding.container.isVisible = message.isNotBlank()
    }

    /**
     * Resolves the resource and goes through the String overload, so it follows the same
     * visibility rule.
     */
    fun setMessage(@StringRes message: Int) {
        setMessage(context.getString(message))
    }

}
