/*
 * Linear layout holding one inflated call center item layout, whose root it adds as a child;
 * callers fill the views through the public binding.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalnelin.bluebird.databinding.CallCenterItemWidgetBinding

class CallCenterItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var binding: CallCenterItemWidgetBinding

    init {
        binding = CallCenterItemWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }
}
