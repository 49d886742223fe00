/*
 * Vertical LinearLayout that inflates a passcode binding at construction; bind sets the passcode
 * text and applyUI styles it, both returning the widget so calls can be chained.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.databinding.PasscodeWidgetBinding

class PasscodeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayout(context, attrs) {

    var binding: PasscodeWidgetBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Set before the child is added so the inflated root is laid out vertically.
        orientation = VERTICAL

        binding = PasscodeWidgetBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun bind(passcode: String): PasscodeWidget {
        binding.passcode.setText(passcode)
        return this
    }

    /**
     * Styling comes from the MFDTextUI passed in, applied through the applyUI extension on the
     * passcode view.
     */
    fun applyUI(passcode: MFDTextUI): PasscodeWidget {
        binding.passcode.applyUI(passcode)
        return this
    }
}
