/*
 * Turns a single ImageView into a callback that applies every MFDImageUI it receives to that view
 * using applyImageUI.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.widget.ImageView

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.zalnelin.bluebird.utils.extension.applyImageUI

internal class ImageViewUiBinder8_7 internal constructor(
  private val view: ImageView,
) : Function1<MFDImageUI, Unit> {
  override fun invoke(ui: MFDImageUI) {
    view.applyImageUI(ui)
  }
}
