/*
 * Inflates its layout in the onCreate override and adds the root as a child. Because binding is
 * lateinit, reading it before onCreate has run throws.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnelin.bluebird.databinding.ReloadItemWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData

class ReloadItemWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : BaseWidget<ReloadItemWidget, WidgetData<Any>, Any>(context, attrs) {

  lateinit var binding: ReloadItemWidgetBinding

  override fun onCreate(layoutInflater: LayoutInflater) {
    binding = ReloadItemWidgetBinding.inflate(layoutInflater, this, false)
    addView(binding.root)
  }
}
