/*
 * Adapts one TextView into a one-argument callback that applies every MFDTextUI value it receives
 * to that view through applyUI.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.widget.TextView

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class TextViewUiBinder8_5_4 internal constructor(
  private val view: TextView,
) : Function1<MFDTextUI, Unit> {
  override fun invoke(ui: MFDTextUI) {
    view.applyUI(ui)
  }
}
