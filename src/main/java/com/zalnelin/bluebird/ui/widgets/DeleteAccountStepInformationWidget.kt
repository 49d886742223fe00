/*
 * A ConstraintLayout that inflates its layout and exposes the binding so callers can fill in the
 * step's contents.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.DeleteAccountStepInformationWidgetBinding

class DeleteAccountStepInformationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * The property initializer runs before init, so the binding exists when init adds its root; it
     * is inflated unattached so it is added exactly once.
     */
    val binding = DeleteAccountStepInformationWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }
}
