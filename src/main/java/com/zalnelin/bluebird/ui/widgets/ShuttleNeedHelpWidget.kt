/*
 * Hosts a need-help row whose styling is supplied by an MSTContactCenterWidget. applyUI gives that
 * widget one styling function reference per view: root, image, title, description and chevron. The
 * widget then decides how each one looks, and the binding is returned.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnolin.my.sdk.shuttle.feature.common.widget.contactCenterWidget.MSTContactCenterWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.databinding.ShuttleNeedHelpWidgetBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ShuttleNeedHelpWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  var binding: ShuttleNeedHelpWidgetBinding

  init {
    binding = ShuttleNeedHelpWidgetBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }

  fun applyUI(widget: MSTContactCenterWidget): ShuttleNeedHelpWidgetBinding = binding.apply {
    // The order of the arguments decides which view each style step applies to.
    widget.applyWidgetUI(
      root::applyUI,
      imageNeedHelp::applyImageUI,
      title::applyUI,
      description::applyUI,
      chevronRight::applyImageUI
    )
  }

}
