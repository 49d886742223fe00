/*
 * Builds a stack of rows from a list of field widgets, inflating one row binding per field and
 * letting each field fill that row's views through the passed setters. Each applyUI call clears
 * and rebuilds the rows.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.databinding.FieldGroupWidgetBinding
import com.zalnelin.bluebird.databinding.FieldWidgetBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class FieldGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated unattached, then added in init, so this root becomes the layout's child.
     */
    val binding =
        FieldGroupWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun applyUI(
        fields: List<MFDFieldWidget>,
        platformFeeInfoClicked: (() -> Unit)? = null
    ): FieldGroupWidget {
        // Drops rows from an earlier call; without it, rows would pile up on each call.
        binding.fieldGroupView.removeAllViews()
        fields.forEach { fieldWidget ->
            FieldWidgetBinding.inflate(LayoutInflater.from(context)).apply {
                fieldWidget.applyWidgetUI(
                    root::applyUI,
                    title::applyUI,
                    {
                        titleIcon.applyImageUI(it)
                        titleIcon.setOnClickListener {
                            // Every row's icon gets a listener, but only a platform fee id invokes
                            // the callback.
                            if (MFDFeeType.getByType(fieldWidget.data.id) == MFDFeeType.PLATFORM_FEE) {
                                platformFeeInfoClicked?.invoke()
                            }
                        }
                    },
                    markText::applyUI,
                    { it2 -> value.applyUI(it2) },
                    valueIcon::applyImageUI,
                    divider::applyUI
                )
                binding.fieldGroupView.addView(root)
            }
        }
        // An empty list hides the container entirely.
        binding.fieldGroupView.visibility = if (fields.isEmpty()) GONE else VISIBLE
        // Returns itself so calls can chain.
        return this
    }
}
